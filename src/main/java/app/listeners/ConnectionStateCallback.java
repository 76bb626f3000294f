package app.listeners;

import androidx.annotation.NonNull;

import c.b.j.Bd;
import c.b.n.a.c_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.velterel.xprofreevpnapp.activities.MainActivity;

public  class ConnectionStateCallback implements c_2<db> {
    public final c_2 callback;
    public final MainActivity activity;

    public ConnectionStateCallback(MainActivity activity, c_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(@NonNull db vpnState) {
        // When connected, SessionResultCallback answers the callback; any other state answers it
        // directly with the selected country.
        if (vpnState == db.CONNECTED) {
            Bd.b(new SessionResultCallback(ConnectionStateCallback.this));
        }
        else {
            callback.a(MainActivity.getSelectedCountry(activity));

        }
    }

    @Override
    public void a(@NonNull r e) {
        // Errors go unchanged to the wrapped callback.
        callback.a(e);
    }
}
