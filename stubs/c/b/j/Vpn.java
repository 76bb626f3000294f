// Stand-in for the VPN service SDK (not served by any registry): the VPN control.
package c.b.j;

import c.b.n.a.e_2;

import com.anchorfree.sdk.SessionConfig;

public class Vpn {
    Vpn() {
    }

    public void a(SessionConfig config, e_2 callback) {
        Bd.start(config, callback);
    }

    public void a(String reason, e_2 callback) {
        Bd.stop(callback);
    }
}
