// Stand-in for the VPN service SDK (not served by any registry): the session.
package c.b.j;

import c.b.f.a.f.c;

public class ud {
    private final c credentials;

    public ud(c credentials) {
        this.credentials = credentials;
    }

    public c e() {
        return credentials;
    }
}
