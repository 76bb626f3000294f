/*
 * Calls startVpn() on the UIActivity only when the SDK result is true. A false result and a
 * failure are both ignored, so no message reaches the user from here.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.VpnException;
import com.velterel.xprofreevpnapp.activities.UIActivity;

public class StartVpnCallback implements Callback<Boolean> {

    public final UIActivity activity;

    public StartVpnCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull Boolean allowed) {
        if (allowed) {
            activity.startVpn();
        }
    }

    @Override
    public void failure(@NonNull VpnException e) {

    }
}
