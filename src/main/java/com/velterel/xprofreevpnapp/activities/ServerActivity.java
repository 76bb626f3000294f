/*
 * Loads the VPN service's countries into a ServerAdapter and closes after a pick. The premium flag
 * read once at creation decides which rows are locked. The static getAdapter and hideLoading
 * helpers give callbacks access to the adapter and the progress bar.
 */
package com.velterel.xprofreevpnapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PrefsStore;
import app.listeners.ServerListCallback;
import app.ui.dialog.ServerAdapter;
import app.ui.dialog.ServerItem;

import butterknife.ButterKnife;

import com.anchorfree.sdk.VpnSdk;
import com.google.gson.Gson;
import com.vpn.unblocker.R;

/**
 * The countries of the VPN service; a pick goes back to MainActivity, a locked one to Get Premium.
 */
public class ServerActivity extends AppCompatActivity {
    public RecyclerView regionsRecyclerView;
    public ProgressBar regionsProgressBar;
    public ServerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        ButterKnife.bind(this);
        // The premium value is fixed for this adapter, so premium gained while the list is open
        // does not unlock rows.
        adapter = new ServerAdapter(this, new PrefsStore(this).getBoolean("primium_state", false));
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        regionsRecyclerView.setAdapter(adapter);
        VpnSdk.countries(new ServerListCallback(this));
    }

    public void onServerPicked(ServerItem item) {
        String json = new Gson().toJson(item);
        // A locked pick opens Get Premium with the item as "countryData" and finishes without
        // setting a result, so MainActivity sees no OK result. An unlocked pick returns the JSON
        // under "country".
        if (item.isLocked()) {
            startActivity(new Intent(this, GetPremiumActivity.class).putExtra("countryData", json));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("country", json));
        }
        finish();
    }

    public static void hideLoading(ServerActivity activity) {
        activity.regionsProgressBar.setVisibility(View.GONE);
    }

    public static ServerAdapter getAdapter(ServerActivity activity) {
        return activity.adapter;
    }
}
