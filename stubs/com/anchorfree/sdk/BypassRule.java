// Stand-in for the VPN service SDK (not served by any registry): a rule that sends domains around the VPN.
package com.anchorfree.sdk;

import java.util.List;

public class BypassRule {
    public static class Builder {
        public static Builder create() {
            return new Builder();
        }

        public BypassRule fromDomains(List<String> domains) {
            return new BypassRule();
        }
    }
}
