/*
 * Turns the current VPN state into a country passed to a wrapped callback. When the state is
 * CONNECTED it asks the SDK for the session, and SessionResultCallback reports the country found
 * in its credentials. In any other state the activity's selected country goes straight to the
 * wrapped callback, and a failed state query forwards the error.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.VpnException;
import com.anchorfree.sdk.VpnSdk;
import com.anchorfree.sdk.VpnState;
import com.velterel.xprofreevpnapp.activities.MainActivity;

public  class ConnectionStateCallback implements Callback<VpnState> {
    /**
     * Declared raw, so nothing checks the type of the value passed to its success().
     */
    public final Callback callback;
    public final MainActivity activity;

    public ConnectionStateCallback(MainActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void success(@NonNull VpnState vpnState) {
        if (vpnState == VpnState.CONNECTED) {
            VpnSdk.getSession(new SessionResultCallback(this));
        }
        else {
            callback.success(MainActivity.getSelectedCountry(activity));

        }
    }

    @Override
    public void failure(@NonNull VpnException e) {
        callback.failure(e);
    }
}
