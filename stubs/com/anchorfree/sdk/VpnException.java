// Stand-in for the VPN service SDK (not served by any registry): the service's error.
package com.anchorfree.sdk;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }
}
