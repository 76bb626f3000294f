// Stand-in for the VPN service SDK (not served by any registry): a callback for a result or an error.
package c.b.n.a;

import c.b.n.d.r;

public interface c_2<T> {
    void a(T t);

    void a(r e);
}
