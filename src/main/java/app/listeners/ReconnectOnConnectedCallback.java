/*
 * Restarts the VPN with the currently selected country. If the state is CONNECTED, it shows a
 * message naming that country and stops the tunnel, and CountrySelectionCallback calls connect()
 * once the stop finishes. Any other state, or a failure, does nothing.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.VpnException;
import com.anchorfree.sdk.VpnSdk;
import com.anchorfree.sdk.VpnState;
import com.velterel.xprofreevpnapp.activities.MainActivity;

public class ReconnectOnConnectedCallback implements Callback<VpnState> {
    public final MainActivity activity;

    public ReconnectOnConnectedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull VpnState vpnState) {
        if (vpnState == VpnState.CONNECTED) {
            activity.showMessage("Reconnecting to VPN with " + MainActivity.getSelectedCountry(activity));
            VpnSdk.getInstance().getVpn().stop("m_ui", new CountrySelectionCallback(this));
        }
    }

    @Override
    public void failure(@NonNull VpnException e) {

    }
}
