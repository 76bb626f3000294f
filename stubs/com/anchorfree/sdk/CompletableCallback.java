// Stand-in for the VPN service SDK (not served by any registry): a callback for completion or an error.
package com.anchorfree.sdk;

public interface CompletableCallback {
    void complete();

    void failure(VpnException e);
}
