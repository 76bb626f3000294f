// Stand-in for the VPN service SDK (not served by any registry): a server.
package com.anchorfree.sdk;

public class Server {
    private final String address;

    public Server(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
