// Stand-in for the VPN service SDK (not served by any registry): a callback for completion or an error.
package c.b.n.a;

import c.b.n.d.r;

public interface e_2 {
    void complete();

    void a(r e);
}
