// Stand-in for the VPN service SDK (not served by any registry): the service's error.
package c.b.n.d;

public class r extends Exception {
    public r(String message) {
        super(message);
    }
}
