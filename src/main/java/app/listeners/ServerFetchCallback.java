package app.listeners;

import androidx.annotation.NonNull;

import c.b.f.a.f.h_2;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.velterel.xprofreevpnapp.activities.MainActivity;

public class ServerFetchCallback implements c_2<h_2> {

    public final MainActivity activity;

    public ServerFetchCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Success passes the whole response to the activity.
     */
    @Override
    public void a(@NonNull h_2 serversResponse) {
        activity.showServerList(serversResponse);
    }

    @Override
    public void a(@NonNull r e) {
        // On failure the state is reset first, then the error is shown.
        activity.resetState();
        activity.handleError(e);

    }
}
