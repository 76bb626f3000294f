// Stand-in for the VPN service SDK (not served by any registry): the VPN state.
package c.b.n.n;

public enum db {
    IDLE, CONNECTED, CONNECTING_VPN, CONNECTING_CREDENTIALS, CONNECTING_PERMISSIONS, PAUSED
}
