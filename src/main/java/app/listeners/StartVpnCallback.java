package app.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;

import com.velterel.xprofreevpnapp.activities.UIActivity;

public class StartVpnCallback implements c_2<Boolean> {

    public final UIActivity activity;

    public StartVpnCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean allowed) {
        // Only a true result starts the VPN; false and errors leave the UI unchanged.
        if (allowed) {
            activity.startVpn();
        }
    }

    @Override
    public void a(@NonNull r e) {

    }
}
