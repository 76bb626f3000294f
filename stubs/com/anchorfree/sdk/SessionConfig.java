// Stand-in for the VPN service SDK (not served by any registry): a session config and its builder.
package com.anchorfree.sdk;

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
    public static class Builder {
        String country = "";

        public Builder reason(String reason) {
            return this;
        }

        public Builder transports(List<String> transports) {
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder transport(String transport) {
            return this;
        }

        public Builder bypassRule(BypassRule rule) {
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(country);
        }
    }
}
