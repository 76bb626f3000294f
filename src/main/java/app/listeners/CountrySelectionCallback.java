/*
 * Runs after the VPN is stopped for a reconnect started by ReconnectOnConnectedCallback, and calls
 * connect() on the owner's activity whether the stop succeeded or failed.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.CompletableCallback;
import com.anchorfree.sdk.VpnException;
import com.velterel.xprofreevpnapp.activities.MainActivity;

public class CountrySelectionCallback implements CompletableCallback {
    public final ReconnectOnConnectedCallback owner;

    public CountrySelectionCallback(ReconnectOnConnectedCallback owner) {
        this.owner = owner;
    }

    @Override
    public void failure(@NonNull VpnException e) {
        // If the stop fails, the selected country is cleared to an empty string and that value is
        // saved under selected_country before reconnecting.
        MainActivity.setSelectedCountry(owner.activity, "");
        owner.activity.preferences.putString("selected_country", MainActivity.getSelectedCountry(owner.activity));
        owner.activity.connect();
    }

    @Override
    public void complete() {
        owner.activity.connect();
    }
}
