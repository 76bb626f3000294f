/*
 * Fills the server screen with the countries the SDK reports as available. Both outcomes hide the
 * loading indicator first. Only success hands the country list to the activity's adapter, so after
 * a failure the list keeps whatever it showed before.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.AvailableCountries;
import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.VpnException;
import com.velterel.xprofreevpnapp.activities.ServerActivity;

public class ServerListCallback implements Callback<AvailableCountries> {

    public final ServerActivity activity;

    public ServerListCallback(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull AvailableCountries servers) {
        ServerActivity.hideLoading(activity);
        ServerActivity.getAdapter(activity).setServers(servers.getCountries());
    }

    @Override
    public void failure(@NonNull VpnException e) {
        ServerActivity.hideLoading(activity);
    }
}
