/*
 * Maps each VpnState ordinal to a case number from 1 to 6 for the six listed states, so a switch
 * can branch on plain ints.
 */
package app.listeners;

import com.anchorfree.sdk.VpnState;

public class StateSwitchMap {
    /**
     * Sized by the enum's values(), so every state has a slot. Any state not assigned below keeps
     * the default 0.
     */
    public static final int[] CASE_BY_ORDINAL = new int[VpnState.values().length];

    static {
        try {
            // Each assignment has its own catch for NoSuchFieldError, so if the enum lacks one of
            // these constants at runtime, only that entry is skipped.
            CASE_BY_ORDINAL[VpnState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[VpnState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[VpnState.CONNECTING_VPN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[VpnState.CONNECTING_CREDENTIALS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[VpnState.CONNECTING_PERMISSIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[VpnState.PAUSED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
