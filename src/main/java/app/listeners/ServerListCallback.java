package app.listeners;

import androidx.annotation.NonNull;

import c.b.f.a.f.a_2;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.velterel.xprofreevpnapp.activities.ServerActivity;

public class ServerListCallback implements c_2<a_2> {

    public final ServerActivity activity;

    public ServerListCallback(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull a_2 servers) {
        // Loading is hidden on both paths; on error the adapter keeps whatever list it already
        // had.
        ServerActivity.hideLoading(activity);
        ServerActivity.getAdapter(activity).setServers(servers.a());
    }

    @Override
    public void a(@NonNull r e) {
        ServerActivity.hideLoading(activity);
    }
}
