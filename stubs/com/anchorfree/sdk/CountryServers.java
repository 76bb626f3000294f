// Stand-in for the VPN service SDK (not served by any registry): the servers for a country.
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryServers {
    private final List<Server> servers;

    public CountryServers(List<Server> servers) {
        this.servers = Collections.unmodifiableList(new ArrayList<>(servers));
    }

    public List<Server> getServers() {
        return servers;
    }
}
