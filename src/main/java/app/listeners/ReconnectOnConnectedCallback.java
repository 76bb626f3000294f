package app.listeners;

import androidx.annotation.NonNull;

import c.b.j.Bd;
import c.b.n.a.c_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.velterel.xprofreevpnapp.activities.MainActivity;

public class ReconnectOnConnectedCallback implements c_2<db> {
    public final MainActivity activity;

    public ReconnectOnConnectedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull db vpnState) {
        // Only CONNECTED triggers the call with tag "m_ui"; other states and errors do nothing.
        // CountrySelectionCallback then reconnects.
        if (vpnState == db.CONNECTED) {
            activity.showMessage("Reconnecting to VPN with " + MainActivity.getSelectedCountry(activity));
            Bd.b().d().a("m_ui", new CountrySelectionCallback(ReconnectOnConnectedCallback.this));
        }
    }

    @Override
    public void a(@NonNull r e) {

    }
}
