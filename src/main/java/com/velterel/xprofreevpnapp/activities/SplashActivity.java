/*
 * Runs two start-up paths side by side: VPN login with AuthCallback, and billing setup followed by
 * an inventory query. Each path sets its own flag: subscribed through setSubscribed and
 * premiumChecked through triggerPremiumCheck. openMainWhenReady starts MainActivity only when both
 * flags are true. The screen also offers a subscription purchase and a rewarded video.
 */
package com.velterel.xprofreevpnapp.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.common.PrefsStore;
import app.listeners.AuthCallback;
import app.listeners.InventoryQueryListener;
import app.listeners.PurchaseFinishedListener;
import app.listeners.RewardedAdListener;
import app.vpn.core.billing.BillingHelper;
import app.vpn.core.billing.Purchase;

import com.anchorfree.sdk.VpnSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.vpn.unblocker.R;

/**
 * The launcher: signs in to the VPN service and checks the subscription, then opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    public static final int PURCHASE_REQUEST_CODE = 10001;

    public BillingHelper billingHelper;
    public String subscriptionId;
    public String oldSkuId = "";
    public boolean purchaseInProgress, purchased;
    public boolean subscribed, premiumChecked, rewardAdRequested;
    public PrefsStore preferences;
    public RewardedVideoAd rewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        VpnSdk.init(this);
        preferences = new PrefsStore(this);
        // Both ids come from the preference defaults that PrefsStore seeded; a missing key yields
        // null.
        subscriptionId = preferences.getStringOrDefault("put_your_onemonth_subscription_id", null);
        findViewById(R.id.subscribe).setOnClickListener(view -> subscribe());
        findViewById(R.id.watch_video).setOnClickListener(view -> showRewardedAd());

        billingHelper = new BillingHelper(this, preferences.getStringOrDefault("put_your_google_in_app_key_here", null));
        // Every failing branch still calls triggerPremiumCheck, so a setup failure or a busy
        // helper still marks the check done and stores the current purchased value.
        billingHelper.startSetup(result -> {
            // onDestroy may have cleared billingHelper before this posted callback runs.
            if (billingHelper == null) return;
            if (!result.isSuccess()) {
                triggerPremiumCheck(this);
                return;
            }
            try {
                billingHelper.queryInventoryAsync(new InventoryQueryListener(this));
            } catch (BillingHelper.AsyncOperationInProgressException e) {
                triggerPremiumCheck(this);
            }
        });
        // Starts the VPN login whose AuthCallback reports back to this activity.
        triggerAdConsent(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Purchase results go to BillingHelper first; only results it does not claim reach the
        // default handling.
        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingHelper != null) {
            // dispose runs before the reference is dropped, so queued inventory work sees disposed
            // and skips.
            billingHelper.dispose();
            billingHelper = null;
        }
    }

    public void subscribe() {
        try {
            // Uses item type "subs" and no old skus; the outcome arrives later in
            // PurchaseFinishedListener through the helper's Handler.
            billingHelper.launchPurchaseFlow(this, subscriptionId, "subs", null, PURCHASE_REQUEST_CODE, new PurchaseFinishedListener(this), "");
        } catch (BillingHelper.AsyncOperationInProgressException e) {
            showBillingError("Another async operation in progress.");
        }
    }

    public void showRewardedAd() {
        // The first tap only starts loading; rewardAdRequested keeps later taps from requesting
        // again, and the ad is shown on a tap after isLoaded turns true.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        } else if (!rewardAdRequested) {
            setRewardAdRequested(this, true);
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            rewardedVideoAd.setRewardedVideoAdListener(new RewardedAdListener(this));
            rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
        }
    }

    public boolean acknowledgeResult(Purchase purchase) {
        // Marks the purchase acknowledged locally and reports success in every case.
        purchase.apply();
        return true;
    }

    public void markAsPremium() {
        preferences.putBoolean("primium_state", true);
    }

    public void showBillingError(String message) {
        showAlert("Error: " + message);
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null).show();
    }

    // Opens the main screen once the sign-in and the premium check have both happened.
    private void openMainWhenReady() {
        // finish sets isFinishing, so a later call that finds both flags true does not start
        // MainActivity a second time.
        if (subscribed && premiumChecked && !isFinishing()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public static void setSubscribed(SplashActivity activity, boolean subscribed) {
        activity.subscribed = subscribed;
        activity.openMainWhenReady();
    }

    public static void triggerAdConsent(SplashActivity activity) {
        VpnSdk.login(activity, new AuthCallback(activity));
    }

    public static void triggerPremiumCheck(SplashActivity activity) {
        // purchased starts false, so a check that ends before anything sets it stores false as the
        // premium state.
        activity.preferences.putBoolean("primium_state", activity.purchased);
        activity.premiumChecked = true;
        activity.openMainWhenReady();
    }

    public static PrefsStore getPreferences(SplashActivity activity) {
        return activity.preferences;
    }

    public static String getSubscriptionPrice(SplashActivity activity) {
        return "1.99";
    }

    public static void setRewardAdRequested(SplashActivity activity, boolean requested) {
        activity.rewardAdRequested = requested;
    }
}
