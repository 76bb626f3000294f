// Stand-in for the VPN service SDK (not served by any registry): the session.
package com.anchorfree.sdk;

public class Session {
    private final Credentials credentials;

    public Session(Credentials credentials) {
        this.credentials = credentials;
    }

    public Credentials getCredentials() {
        return credentials;
    }
}
