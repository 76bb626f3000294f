package app.listeners;

import android.util.Log;

import app.vpn.client.api.IpInfo;

import com.vpn.unblocker.R;
import com.velterel.xprofreevpnapp.activities.UIActivity;

import h.d_2;

public class ServerIpCallback implements d_2<IpInfo> {
    public final UIActivity activity;

    public ServerIpCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.b_2<IpInfo> call, h.K<IpInfo> response) {
        Log.e(UIActivity.TAG, "onResponse: " + response.a().getIp());
        // The IP from the response body fills the label; a failed call falls back to the default
        // text resource.
        if (response != null) {
            activity.server_ip.setText(response.a().getIp());
        } else activity.server_ip.setText(R.string.default_server_ip_text);

    }

    @Override
    public void a(h.b_2<IpInfo> call, Throwable t) {
        activity.server_ip.setText(R.string.default_server_ip_text);
    }
}
