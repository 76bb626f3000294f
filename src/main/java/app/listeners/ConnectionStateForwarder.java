package app.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.velterel.xprofreevpnapp.activities.MainActivity;

public class ConnectionStateForwarder implements c.b.n.a.c_2<db> {
    public final MainActivity activity;
    public final c_2 callback;

    public ConnectionStateForwarder(MainActivity activity, c_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(@NonNull db vpnState) {
        // Reduces the state to a boolean: true only for CONNECTED, false for every other state.
        callback.a(vpnState == db.CONNECTED);
    }

    @Override
    public void a(@NonNull r error) {
        // An error is reported the same way as being disconnected.
        callback.a(false);
    }
}
