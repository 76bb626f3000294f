// Stand-in for the VPN service SDK (not served by any registry): the session's credentials.
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Credentials {
    private final String country;
    private final List<Server> servers;

    public Credentials(String country, List<Server> servers) {
        this.country = country;
        this.servers = Collections.unmodifiableList(new ArrayList<>(servers));
    }

    public List<Server> getServers() {
        return servers;
    }

    public String getCountry() {
        return country;
    }
}
