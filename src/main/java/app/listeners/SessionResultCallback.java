/*
 * Second step of ConnectionStateCallback when the VPN is connected. It reads the session details
 * and passes a country to the parent's wrapped callback.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.CredentialsReader;
import com.anchorfree.sdk.Session;
import com.anchorfree.sdk.VpnException;
import com.velterel.xprofreevpnapp.activities.MainActivity;

public class SessionResultCallback implements Callback<Session> {
    public final ConnectionStateCallback parent;

    public SessionResultCallback(ConnectionStateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void success(@NonNull Session connectionReport) {
        // The server IP is the address of the first server in the session credentials. It is
        // stored on the activity and then shown. An empty server list would make get(0) throw.
        MainActivity.setServerIp(parent.activity, connectionReport
            .getCredentials()
            .getServers()
            .get(0)
            .getAddress());
        parent.activity.showServerIp(MainActivity.getServerIp(parent.activity));
        // The country reported here comes from the session credentials, not from the activity's
        // selection.
        parent.callback
        .success(CredentialsReader.countryOf(connectionReport
            .getCredentials()));
    }

    @Override
    public void failure(@NonNull VpnException e) {

        // If the session can't be read, the activity's selected country is reported as a success,
        // so the wrapped callback never sees this failure.
        parent.callback.success(MainActivity.getSelectedCountry(parent.activity));
    }
}
