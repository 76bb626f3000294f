// Stand-in for the VPN service SDK (not served by any registry): a callback for a result or an error.
package com.anchorfree.sdk;

public interface Callback<T> {
    void success(T t);

    void failure(VpnException e);
}
