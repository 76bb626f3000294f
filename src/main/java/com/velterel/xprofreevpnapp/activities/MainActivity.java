/*
 * Main VPN screen built on UIActivity. It reads the connection state through the VPN SDK and keeps
 * the chosen country in preferences. showConnected stops the VPN, while showDisconnected logs in
 * and then checks login through StartVpnCallback. SDK results arrive in listener classes that call
 * back into public methods here, such as onVpnStarted, showServerList or handleError. A country
 * comes either from ServerActivity's JSON result or from the rewarded-ad flow through the static
 * instance reference; both paths end in selectCountry.
 */
package com.velterel.xprofreevpnapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.listeners.ConnectVpnCallback;
import app.listeners.ConnectionProgressCallback;
import app.listeners.ConnectionStateCallback;
import app.listeners.ConnectionStateForwarder;
import app.listeners.MainActivityStateListener;
import app.listeners.OpenServerListCallback;
import app.listeners.ReconnectOnConnectedCallback;
import app.listeners.ServerFetchCallback;
import app.listeners.StartVpnCallback;
import app.ui.dialog.ServerItem;

import com.airbnb.lottie.LottieAnimationView;
import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.CountryServers;
import com.anchorfree.sdk.VpnException;
import com.anchorfree.sdk.VpnSdk;
import com.google.gson.Gson;
import com.vpn.unblocker.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class MainActivity extends UIActivity {
    public static final int SERVER_LIST_REQUEST_CODE = 3000;
    /**
     * Weak, so this static field does not keep a destroyed activity alive; callers must null-check
     * get().
     */
    public static WeakReference<MainActivity> instance = new WeakReference<>(null);
    public static boolean serverListRequested;

    public LottieAnimationView uploading_state_animation, downloading_state_animation;
    public String selectedCountry;
    public String serverIp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // VpnSdk.init runs before super.onCreate, so it precedes everything the parent class sets
        // up.
        VpnSdk.init(this);
        super.onCreate(savedInstanceState);
        instance = new WeakReference<>(this);
        // An empty string means no country has been chosen yet.
        selectedCountry = preferences.getStringOrDefault("selected_country", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked ServerItem comes back as JSON under "country"; a cancel or another request
        // code leaves the selection unchanged.
        if (requestCode == SERVER_LIST_REQUEST_CODE && resultCode == RESULT_OK) {
            selectCountry(new Gson().fromJson(data.getStringExtra("country"), ServerItem.class));
        }
    }

    @Override
    public void isConnected(Callback<Boolean> callback) {
        VpnSdk.getState(new ConnectionStateForwarder(this, callback));
    }

    @Override
    public void showConnected() {
        showConnectProgress();
        VpnSdk.getInstance().getVpn().stop("m_ui", new ConnectionProgressCallback(this));
    }

    @Override
    public void showDisconnected() {
        showConnectProgress();
        // Login and the isLoggedIn check are started back to back; StartVpnCallback receives the
        // login answer.
        VpnSdk.login(this, new MainActivityStateListener(this));
        VpnSdk.isLoggedIn(new StartVpnCallback(this));
    }

    @Override
    public void startVpn() {
        connect();
    }

    public void connect() {
        VpnSdk.isLoggedIn(new ConnectVpnCallback(this));
    }

    public void prepareVpn() {
        connectionStateImageView.setImageResource(R.drawable.connecting);
        showConnectProgress();
    }

    @Override
    public void updateUI() {
        VpnSdk.getState(new ConnectionStateCallback(this, new Callback<String>() {
            @Override
            public void success(String country) {
                // An empty country shows the select-country prompt; otherwise the code becomes an
                // English name, for example "DE" gives Germany.
                selectedServerTextView.setText(country.isEmpty() ? getString(R.string.select_country) : new Locale("", country).getDisplayCountry(Locale.ENGLISH));
            }

            @Override
            public void failure(@NonNull VpnException e) {
                country_flag.setImageResource(R.drawable.ic_earth);
                selectedServerTextView.setText(R.string.select_country);
            }
        }));
    }

    @Override
    public void onServerChooserClick(View view) {
        // Set before the login check starts; it is static, so it outlives this instance.
        serverListRequested = true;
        VpnSdk.isLoggedIn(new OpenServerListCallback(this));
    }

    // Refreshes the state and the IP now; the 10 s refresh goes on from here.
    public void updateConnectedUi() {
        // Removing first keeps a single pending copy of refreshRunnable, so repeated calls do not
        // stack refresh loops.
        handler.removeCallbacks(refreshRunnable);
        refreshRunnable.run();
    }

    public void onVpnStarted() {
        hideProgress();
        updateConnectedUi();
    }

    public void showIdleState() {
        uploading_state_animation.setProgress(0f);
        downloading_state_animation.setProgress(0f);
    }

    /**
     * Animations are cancelled before their progress is reset to 0, and then the state and IP are
     * refreshed.
     */
    public void resetState() {
        uploading_state_animation.cancelAnimation();
        downloading_state_animation.cancelAnimation();
        showIdleState();
        updateConnectedUi();
    }

    public void handleError(VpnException e) {
        showError(e.getMessage());
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showServerList(CountryServers servers) {
        // Only the first server's address is shown.
        showServerIp(servers.getServers().get(0).getAddress());
    }

    public void showServerIp(String ip) {
        server_ip.setText(ip);
    }

    /**
     * The field and the saved preference change first, so updateUI and the SDK callbacks see the
     * new country. Then its servers are fetched and ReconnectOnConnectedCallback gets the current
     * state.
     */
    public void selectCountry(ServerItem item) {
        setSelectedCountry(this, item.getCountry());
        preferences.putString("selected_country", item.getCountry());
        updateUI();
        VpnSdk.servers(item.getCountry(), new ServerFetchCallback(this));
        VpnSdk.getState(new ReconnectOnConnectedCallback(this));
    }

    public static String getSelectedCountry(MainActivity activity) {
        return activity.selectedCountry;
    }

    public static void setSelectedCountry(MainActivity activity, String country) {
        activity.selectedCountry = country;
    }

    public static String getServerIp(MainActivity activity) {
        return activity.serverIp;
    }

    public static void setServerIp(MainActivity activity, String ip) {
        activity.serverIp = ip;
    }
}
