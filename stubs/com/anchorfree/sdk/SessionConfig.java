// Stand-in for the VPN service SDK (not served by any registry): a session config and its builder.
package com.anchorfree.sdk;

import c.b.j.j.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionConfig {
    private final String reason;
    private final String country;
    private final String transport;
    private final List<String> transports;
    private final List<b_2> rules;

    SessionConfig(a_2 builder) {
        reason = builder.reason;
        country = builder.country;
        transport = builder.transport;
        transports = Collections.unmodifiableList(new ArrayList<>(builder.transports));
        rules = Collections.unmodifiableList(new ArrayList<>(builder.rules));
    }

    public String getReason() {
        return reason;
    }

    public String getCountry() {
        return country;
    }

    public String getTransport() {
        return transport;
    }

    public List<String> getTransports() {
        return transports;
    }

    public List<b_2> getRules() {
        return rules;
    }

    public static class a_2 {
        String reason = "";
        String country = "";
        String transport = "";
        List<String> transports = new ArrayList<>();
        final List<b_2> rules = new ArrayList<>();

        public a_2() {
        }

        public a_2 b(String reason) {
            this.reason = reason;
            return this;
        }

        public a_2 c(List<String> transports) {
            this.transports = new ArrayList<>(transports);
            return this;
        }

        public a_2 e(String country) {
            this.country = country;
            return this;
        }

        public a_2 d(String transport) {
            this.transport = transport;
            return this;
        }

        public a_2 a(b_2 rule) {
            rules.add(rule);
            return this;
        }

        public SessionConfig a() {
            return new SessionConfig(this);
        }
    }
}
