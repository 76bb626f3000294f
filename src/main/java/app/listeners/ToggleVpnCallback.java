package app.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;

import com.velterel.xprofreevpnapp.activities.UIActivity;

public class ToggleVpnCallback implements c_2<Boolean> {
    public final UIActivity activity;

    public ToggleVpnCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean connected) {
        // The boolean picks the connected or disconnected view; an error leaves the current view
        // as it is.
        if (connected) {
            activity.showConnected();
        } else {
            activity.showDisconnected();
        }
    }

    @Override
    public void a(@NonNull r e) {

    }
}
