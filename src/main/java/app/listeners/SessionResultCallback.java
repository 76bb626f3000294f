package app.listeners;

import androidx.annotation.NonNull;

import c.b.f.a.f.g;
import c.b.j.ud;
import c.b.n.a.c_2;
import c.b.n.b.a_2;
import c.b.n.d.r;

import com.velterel.xprofreevpnapp.activities.MainActivity;

public class SessionResultCallback implements c_2<ud> {
    public final ConnectionStateCallback parent;

    public SessionResultCallback(ConnectionStateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a(@NonNull ud connectionReport) {
        // Uses the first entry of the list; an empty list throws here before the parent callback
        // is reached.
        MainActivity.setServerIp(parent.activity, ((g) connectionReport
            .e()
            .n()
            .get(0))
            .a());
        parent.activity.showServerIp(MainActivity.getServerIp(parent.activity));
        parent.callback
        .a(a_2.b(connectionReport
            .e()));
    }

    @Override
    public void a(@NonNull r e) {

        // On error the parent callback still gets the selected country, so the caller receives a
        // value on both paths.
        parent.callback.a(MainActivity.getSelectedCountry(parent.activity));
    }
}
