// Stand-in for the VPN service SDK (not served by any registry): the servers for a country.
package c.b.f.a.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class h_2 {
    private final List<g> servers;

    public h_2(List<g> servers) {
        this.servers = Collections.unmodifiableList(new ArrayList<>(servers));
    }

    public List<g> a() {
        return servers;
    }
}
