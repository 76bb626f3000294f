/*
 * Starts a VPN session once the SDK confirms that connecting is allowed. On a true result it
 * prepares the MainActivity, then asks the SDK to start with hydra as the chosen transport, both
 * OpenVPN variants listed as available, the activity's selected country and a domain bypass rule.
 * Progress is reported to a ConnectionProgressListener. A false result or a failure does nothing.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.BypassRule;
import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.VpnException;
import com.anchorfree.sdk.VpnSdk;
import com.velterel.xprofreevpnapp.activities.MainActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ConnectVpnCallback implements Callback<Boolean> {
    public final MainActivity activity;

    public ConnectVpnCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull Boolean allowed) {
        if (allowed) {
            List<String> transports = new ArrayList<>();
            transports.add("hydra");
            transports.add("openvpn_tcp");
            transports.add("openvpn_udp");

            // prepareVpn() runs before start(), so the activity's own setup is done before the
            // session begins.
            activity.prepareVpn();
            List<String>
                direct_bypass = new LinkedList<>();
            // Wildcard domains in this list are excluded from the tunnel by the bypass rule built
            // below.
            direct_bypass.add("*facebook.com");
            direct_bypass.add("*wtfismyip.com");
            VpnSdk.getInstance().getVpn()
                .start(new SessionConfig.Builder()
                    .reason("m_ui")
                    .transports(transports)
                    .country(MainActivity.getSelectedCountry(activity))
                    .transport("hydra")
                    .bypassRule(BypassRule.Builder.create()
                        .fromDomains(direct_bypass)
                    )
                    .build(), new ConnectionProgressListener(this));
        }
    }

    @Override
    public void failure(@NonNull VpnException e) {

    }
}
