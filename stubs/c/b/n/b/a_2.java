// Stand-in for the VPN service SDK (not served by any registry): reads the country of credentials.
package c.b.n.b;

import c.b.f.a.f.c;

public class a_2 {
    a_2() {
    }

    public static String b(c credentials) {
        return credentials.country();
    }
}
