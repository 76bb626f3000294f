// Stand-in for the VPN service SDK (not served by any registry): a server.
package c.b.f.a.f;

public class g {
    private final String address;

    public g(String address) {
        this.address = address;
    }

    public String a() {
        return address;
    }
}
