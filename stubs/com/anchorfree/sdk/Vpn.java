// Stand-in for the VPN service SDK (not served by any registry): the VPN control.
package com.anchorfree.sdk;

public class Vpn {
    Vpn() {
    }

    public void start(SessionConfig config, CompletableCallback callback) {
        VpnSdk.start(config, callback);
    }

    public void stop(String reason, CompletableCallback callback) {
        VpnSdk.stop(callback);
    }
}
