package app.listeners;

import android.util.Log;

import app.vpn.client.api.IpInfo;

import com.vpn.unblocker.R;
import com.velterel.xprofreevpnapp.activities.UIActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerIpCallback implements Callback<IpInfo> {
    public final UIActivity activity;

    public ServerIpCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
        Log.e(UIActivity.TAG, "onResponse: " + (response.body() != null ? response.body().getIp() : response.code()));
        // The IP from the response body fills the label; an error status without a body falls back
        // to the default text resource.
        if (response.body() != null) {
            activity.server_ip.setText(response.body().getIp());
        } else activity.server_ip.setText(R.string.default_server_ip_text);

    }

    @Override
    public void onFailure(Call<IpInfo> call, Throwable t) {
        activity.server_ip.setText(R.string.default_server_ip_text);
    }
}
