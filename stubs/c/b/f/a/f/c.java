// Stand-in for the VPN service SDK (not served by any registry): the session's credentials.
package c.b.f.a.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c {
    private final String country;
    private final List<g> servers;

    public c(String country, List<g> servers) {
        this.country = country;
        this.servers = Collections.unmodifiableList(new ArrayList<>(servers));
    }

    public List<g> n() {
        return servers;
    }

    public String country() {
        return country;
    }
}
