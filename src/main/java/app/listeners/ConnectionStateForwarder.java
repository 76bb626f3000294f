/*
 * Turns a VpnState query into a boolean for the wrapped callback, so the caller only learns
 * whether the VPN is connected.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.VpnException;
import com.anchorfree.sdk.VpnState;
import com.velterel.xprofreevpnapp.activities.MainActivity;

public class ConnectionStateForwarder implements Callback<VpnState> {
    public final MainActivity activity;
    public final Callback callback;

    public ConnectionStateForwarder(MainActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void success(@NonNull VpnState vpnState) {
        // Only CONNECTED gives true; any other state, such as CONNECTING_VPN or IDLE, gives false.
        callback.success(vpnState == VpnState.CONNECTED);
    }

    @Override
    public void failure(@NonNull VpnException error) {
        // A failed query is reported as success(false), so the wrapped callback never receives the
        // error.
        callback.success(false);
    }
}
