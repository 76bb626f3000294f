// Stand-in for the VPN service SDK (not served by any registry): a rule that sends domains around the VPN.
package c.b.j.j;

import java.util.List;

public class b_2 {
    public static class b_3 {
        public static b_3 b() {
            return new b_3();
        }

        public b_2 a(List<String> domains) {
            return new b_2();
        }
    }
}
