// Stand-in for the VPN service SDK (not served by any registry): a session config and its builder.
package com.anchorfree.sdk;

import c.b.j.j.b_2;

import java.util.List;

public class SessionConfig {
    private final String country;

    SessionConfig(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    // Reason, transports and bypass rules are taken as the service takes them; the stand-in connects nothing.
    public static class a_2 {
        String country = "";

        public a_2 b(String reason) {
            return this;
        }

        public a_2 c(List<String> transports) {
            return this;
        }

        public a_2 e(String country) {
            this.country = country;
            return this;
        }

        public a_2 d(String transport) {
            return this;
        }

        public a_2 a(b_2 rule) {
            return this;
        }

        public SessionConfig a() {
            return new SessionConfig(country);
        }
    }
}
