/*
 * Receives the servers for a country for MainActivity. Success passes the response to
 * showServerList. Failure resets the activity's state before handing the exception to handleError.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.CountryServers;
import com.anchorfree.sdk.VpnException;
import com.velterel.xprofreevpnapp.activities.MainActivity;

public class ServerFetchCallback implements Callback<CountryServers> {

    public final MainActivity activity;

    public ServerFetchCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull CountryServers serversResponse) {
        activity.showServerList(serversResponse);
    }

    @Override
    public void failure(@NonNull VpnException e) {
        activity.resetState();
        activity.handleError(e);

    }
}
