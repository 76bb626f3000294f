/*
 * Updates the UIActivity from a connection check. True shows the connected view, false shows the
 * disconnected one, and a failure leaves the view unchanged.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.VpnException;
import com.velterel.xprofreevpnapp.activities.UIActivity;

public class ToggleVpnCallback implements Callback<Boolean> {
    public final UIActivity activity;

    public ToggleVpnCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull Boolean connected) {
        if (connected) {
            activity.showConnected();
        } else {
            activity.showDisconnected();
        }
    }

    @Override
    public void failure(@NonNull VpnException e) {

    }
}
