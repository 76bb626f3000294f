/*
 * Base of the main screen: onCreate creates the PrefsStore, inflates and binds the layout, reads
 * the product ids and billing key from preferences, and starts billing setup, which
 * BillingSetupListener continues. refreshRunnable is posted on resume and removed on pause, so the
 * refresh it drives runs only while the screen is in front. A connect tap asks the subclass's
 * isConnected, and ToggleVpnCallback turns the answer into showConnected or showDisconnected. The
 * static helpers take the activity as a parameter so that listener classes can reach its views and
 * flags.
 */
package com.velterel.xprofreevpnapp.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.PrefsStore;
import app.listeners.BillingSetupListener;
import app.listeners.ConnectionStateListener;
import app.listeners.FrameAnimationListener;
import app.listeners.MenuClickListener;
import app.listeners.RepeatingTaskRunnable;
import app.listeners.ServerIpCallback;
import app.listeners.ToggleVpnCallback;
import app.listeners.UiInventoryListener;
import app.vpn.client.api.IpService;
import app.vpn.core.billing.BillingHelper;
import app.vpn.core.billing.Purchase;
import app.vpn.core.billing.PurchasesUpdatedReceiver;

import butterknife.ButterKnife;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.VpnSdk;
import com.vpn.unblocker.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The main screen's views, its state refresh and its billing; MainActivity runs the VPN calls.
 */
public abstract class UIActivity extends AppCompatActivity implements PurchasesUpdatedReceiver.PurchasesUpdatedListener {
    public static final String TAG = "UIActivity";

    public boolean connected;
    public ImageView img_connect;
    public ImageView connectionStateImageView;
    public TextView uploading_speed_textview, downloading_speed_textview;
    public ImageView country_flag;
    public TextView selectedServerTextView;
    public TextView server_ip;
    public ProgressBar connectionProgress;
    public View premiumButton;

    /**
     * Each state has two frames, and animateFrames shows them one at a time; handleIdleState
     * resets the button to frame 0 of the disconnected set.
     */
    public int[] connectedImage = {R.drawable.connected_1, R.drawable.connected_2};
    public int[] disconnectedImage = {R.drawable.disconnected_1, R.drawable.disconnected_2};

    /**
     * The handler is bound to the main looper, so refresh posts and the Retrofit answers passed
     * through handler::post both run on the UI thread, where views may be changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * There is a single instance because removeCallbacks in onPause only removes posts of this
     * same object.
     */
    public final Runnable refreshRunnable = new RepeatingTaskRunnable(this);
    public PrefsStore preferences;

    public BillingHelper billingHelper;
    public PurchasesUpdatedReceiver purchaseReceiver;
    public BillingHelper.QueryInventoryFinishedListener inventoryListener = new UiInventoryListener(this);
    public String skuOne, skuTwo, skuThree;
    public String selectedSku = "";
    public boolean purchaseInProgress, purchased;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new PrefsStore(this);
        setContentView(R.layout.activity_main);
        // This must follow setContentView: the binding looks views up in the inflated layout and
        // throws if a required id is absent.
        ButterKnife.bind(this);
        findViewById(R.id.menu).setOnClickListener(new MenuClickListener(this));

        skuOne = preferences.getStringOrDefault("put_your_onemonth_subscription_id", null);
        skuTwo = preferences.getStringOrDefault("put_your_sixmonth_subscription_id", null);
        skuThree = preferences.getStringOrDefault("put_your_one_year_no_trial_subscription_id", null);
        billingHelper = new BillingHelper(this, preferences.getStringOrDefault("put_your_google_in_app_key_here", null));
        // Setup starts last, once the preferences, views and SKU fields are all set.
        billingHelper.startSetup(new BillingSetupListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(refreshRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending post means no refresh runs while paused; the next onResume posts it
        // again.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is only set once billing registers it, and unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        if (purchaseReceiver != null) unregisterReceiver(purchaseReceiver);
        if (billingHelper != null) {
            billingHelper.dispose();
            billingHelper = null;
        }
    }

    public abstract void isConnected(Callback<Boolean> callback);

    // Tapped while connected: disconnect.
    public abstract void showConnected();

    // Tapped while disconnected: sign in if needed, then connect.
    public abstract void showDisconnected();

    public abstract void startVpn();

    public abstract void updateUI();

    public abstract void onServerChooserClick(View view);

    public void onConnectBtnClick(View view) {
        isConnected(new ToggleVpnCallback(this));
    }

    public void premiumMenu(View view) {
        startActivity(new Intent(this, GetPremiumActivity.class));
    }

    public void updateStatus() {
        VpnSdk.getState(new ConnectionStateListener(this));
    }

    /**
     * A new Retrofit client is built on each call from the current ip_service_url, so a changed
     * preference takes effect at the next call. Retrofit throws on a null base URL or on one
     * without a trailing slash.
     */
    public void loadServerIp() {
        new Retrofit.Builder()
                .baseUrl(preferences.getStringOrDefault("ip_service_url", null))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build()
                .create(IpService.class)
                .getIp()
                .enqueue(new ServerIpCallback(this));
    }

    public void showConnectProgress() {
        connectionProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        connectionProgress.setVisibility(View.GONE);
    }

    public void showError(String message) {
        // The OK button has no listener and only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null).show();
    }

    /**
     * This applies the purchase and returns true for every purchase.
     */
    public boolean verifyPurchase(Purchase purchase) {
        purchase.apply();
        return true;
    }

    @Override
    public void onPurchasesUpdated() {
        try {
            billingHelper.queryInventoryAsync(inventoryListener);
        } catch (BillingHelper.AsyncOperationInProgressException e) {
            showError("Error querying inventory. Another async operation in progress.");
        }
    }

    // Shows frames[index], faded in; FrameAnimationListener goes on to the next frame.
    public static void animateFrames(UIActivity activity, ImageView imageView, int[] frames, int index, boolean repeat) {
        imageView.setImageResource(frames[index]);
        // The fade goes from 40% to full opacity in 300 ms, so each frame starts dimmed rather
        // than invisible.
        Animation fade = new AlphaAnimation(0.4f, 1f);
        fade.setDuration(300);
        fade.setAnimationListener(new FrameAnimationListener(activity, frames, index, imageView, repeat));
        imageView.startAnimation(fade);
    }

    /**
     * In the inactive state only the progress bar changes; the button image is left as it is.
     */
    public static void handleInactiveState(UIActivity activity) {
        activity.hideProgress();
    }

    public static void handleIdleState(UIActivity activity) {
        activity.img_connect.setImageResource(activity.disconnectedImage[0]);
    }

    public static Handler getHandler(UIActivity activity) {
        return activity.handler;
    }

    /**
     * This stores purchased under primium_state first, then sets the premium button to GONE when
     * purchased and VISIBLE otherwise.
     */
    public static void refreshState(UIActivity activity) {
        activity.preferences.putBoolean("primium_state", activity.purchased);
        activity.premiumButton.setVisibility(activity.purchased ? View.GONE : View.VISIBLE);
    }
}
