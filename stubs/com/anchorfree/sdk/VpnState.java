// Stand-in for the VPN service SDK (not served by any registry): the VPN state.
package com.anchorfree.sdk;

public enum VpnState {
    IDLE, CONNECTED, CONNECTING_VPN, CONNECTING_CREDENTIALS, CONNECTING_PERMISSIONS, PAUSED
}
