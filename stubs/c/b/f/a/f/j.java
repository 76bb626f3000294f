// Stand-in for the VPN service SDK (not served by any registry): the signed-in user.
package c.b.f.a.f;

public class j {
    private final String id;

    public j(String id) {
        this.id = id;
    }

    public String a() {
        return id;
    }
}
