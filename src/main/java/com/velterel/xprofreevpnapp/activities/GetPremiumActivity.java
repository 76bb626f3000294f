/*
 * Sells subscriptions and offers a rewarded video. onCreate reads the billing key and product ids
 * from PrefsStore, then starts asynchronous BillingHelper setup. Once setup succeeds, it registers
 * a receiver for purchase-update broadcasts and queries inventory; each later broadcast queries
 * again through onPurchasesUpdated. A plan tap sets selectedSku and calls launchPurchaseFlow,
 * which logs an AppsFlyer checkout event before starting the purchase; results come back through
 * onActivityResult to the helper. Separate listener classes reach this activity's state through
 * the public static accessors, and premium status is saved as a boolean preference.
 */
package com.velterel.xprofreevpnapp.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.common.PrefsStore;
import app.vpn.core.billing.BillingHelper;
import app.vpn.core.billing.Purchase;
import app.vpn.core.billing.PurchasesUpdatedReceiver;
import app.listeners.PremiumInventoryListener;
import app.listeners.PremiumRewardedAdListener;
import app.listeners.PurchaseListener;
import app.listeners.SixMonthPurchaseClickListener;
import app.listeners.YearlyPurchaseClickListener;
import app.ui.dialog.ServerItem;

import com.google.gson.Gson;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.vpn.unblocker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetPremiumActivity extends AppCompatActivity implements  PurchasesUpdatedReceiver.PurchasesUpdatedListener{

    // Subscription option layouts
    public LinearLayout oneMonthLayout, sixMonthsLayout, twelveMonthsLayout;

    // Subscription cost labels
    public TextView oneMonthCostView,sixMonthsCostView,oneYearCostView;

    /**
     * adLoading is set true by loadRewardedAd, and the video tap handler reads it so it starts no
     * second load; listeners clear it through setAdLoading. pendingReward is read and written only
     * through the static accessors.
     */
    public boolean pendingReward;
    public boolean adLoading;

    public TextView title;
    public ImageView finishActivity;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Starts false, and nothing in this class sets it true; updatePremiumState reads it to decide
     * which value to save.
     */
    public boolean premiumActive = false;

    public String sixMonthSku;
    public String oneYearSku;

    public BillingHelper billingHelper;
    /**
     * A non-empty pendingSku that differs from selectedSku is passed to the purchase call as the
     * SKU being replaced; while it stays empty, no old SKU list is sent.
     */
    public String pendingSku ="";
    /**
     * Sent with every purchase launch, so the helper can recognise its own result when
     * onActivityResult forwards it.
     */
    public static final int PURCHASE_REQUEST_CODE = 10001;

    public PurchasesUpdatedReceiver purchasesUpdatedReceiver;
    public ServerItem countryData;
    public boolean billingReady= false;
    public PrefsStore prefs;
    public String googlePlayKey;

    public String oneMonthSku;
    public String selectedSku="";


    /**
     * Both listeners are built at field initialisation with a reference to this activity, before
     * onCreate runs.
     */
    public BillingHelper.QueryInventoryFinishedListener inventoryListener = new PremiumInventoryListener(this);
    public BillingHelper.OnPurchaseFinishedListener purchaseFinishedListener = new PurchaseListener(this);


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_premium);

        title = findViewById(R.id.activity_name);
        finishActivity = findViewById(R.id.finish_activity);
        // Gson returns null for a missing extra, and a null countryData hides the rewarded-video
        // option further down.
        countryData = new Gson().fromJson(getIntent().getStringExtra("countryData"), ServerItem.class);

        title.setText("Get Premium");
        finishActivity.setOnClickListener(view -> {
            // When this activity is the only one in its task, MainActivity is opened first, so
            // closing this screen does not leave the app with nothing open.
            if (isTaskRoot()){
                startActivity(new Intent(GetPremiumActivity.this,MainActivity.class));
            }
            finish();
        });

        prefs = new PrefsStore(this);

        oneMonthLayout = findViewById(R.id.one_month_layout);
        sixMonthsLayout = findViewById(R.id.six_months_layout);
        twelveMonthsLayout = findViewById(R.id.twelve_months_layout);

        oneMonthCostView = findViewById(R.id.one_month_sub_cost);
        sixMonthsCostView = findViewById(R.id.six_months_sub_cost);
        oneYearCostView = findViewById(R.id.one_year_sub_cost);

        View videoLayout = findViewById(R.id.llRewardVideo);

        if (countryData != null){
            loadRewardedAd();
            videoLayout.setOnClickListener(view -> {
                // If the ad is not ready, a new load starts only when none is already running; the
                // user is told to wait either way.
                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                } else {

                    if(!adLoading){
                        loadRewardedAd();
                    }
                    Toast.makeText(getBaseContext(), "Loading, please wait...", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            videoLayout.setVisibility(View.GONE);
        }


        // The four fields are still null at this point, so the current value passed as the default
        // is null for any key that is missing.
        googlePlayKey = prefs.getStringOrDefault("put_your_google_in_app_key_here", googlePlayKey);
        oneMonthSku = prefs.getStringOrDefault("put_your_onemonth_subscription_id", oneMonthSku);
        sixMonthSku = prefs.getStringOrDefault("put_your_sixmonth_subscription_id", sixMonthSku);
        oneYearSku = prefs.getStringOrDefault("put_your_one_year_no_trial_subscription_id", oneYearSku);


        billingHelper = new BillingHelper(this,googlePlayKey);
        billingHelper.enableDebugLogging(true);

        // Setup finishes asynchronously; on failure an error is shown, and no receiver is
        // registered and no inventory is queried.
        billingHelper.startSetup(result -> {
            if (!result.isSuccess()) {

                showBillingError("Billing services are not available on this device");
                return;
            }
            // onDestroy sets billingHelper to null, so a setup callback that arrives after the
            // screen is destroyed stops here.
            if (billingHelper == null) {
                return;
            }
            // The receiver exists only after successful setup, which is why onDestroy unregisters
            // it only when it is non-null.
            purchasesUpdatedReceiver = new PurchasesUpdatedReceiver(GetPremiumActivity.this);
            IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            registerReceiver(purchasesUpdatedReceiver, broadcastFilter);



            // The helper throws AsyncOperationInProgressException if another of its operations is
            // still running; the error is shown instead of the query running.
            try {
                billingHelper.queryInventoryAsync(inventoryListener);
            } catch (BillingHelper.AsyncOperationInProgressException e) {
                showBillingError("Error querying inventory. Another async operation in progress.");
            }

        });

        // Set Click Listeners
        oneMonthLayout.setOnClickListener(view -> {

            // Plan taps call the helper directly, so a tap made before setup completes relies on
            // the helper's own state.
            if(!billingHelper.isSubscriptionsSupported()) {
                showBillingError("Subscriptions not supported on your device yet. Sorry!");
                return;
            }

            // Upgrade to premium
            selectedSku=oneMonthSku;
            launchPurchaseFlow( );
        });

        sixMonthsLayout.setOnClickListener(new SixMonthPurchaseClickListener(this));

        twelveMonthsLayout.setOnClickListener(new YearlyPurchaseClickListener(this));

    }


    // Accessors used by the listener classes
    public static boolean hasPendingReward(GetPremiumActivity activity) {
        return activity.pendingReward;
    }

    public static void startPurchase(GetPremiumActivity activity) {
        activity.launchPurchaseFlow();
    }

    public static PrefsStore getPrefs(GetPremiumActivity activity) {
        return activity.prefs;
    }

    public static ServerItem getCountryData(GetPremiumActivity activity) {
        return activity.countryData;
    }

    /**
     * Saves true when premiumActive is set, and otherwise explicitly saves false.
     */
    public static void checkPremiumState(GetPremiumActivity activity) {
        activity.updatePremiumState();
    }

    public static String getSelectedPrice(GetPremiumActivity activity) {
        return activity.computePrice();
    }

    /**
     * Both setters return the value they stored, so a listener can assign and test the flag in one
     * expression.
     */
    public static boolean setAdLoading(GetPremiumActivity activity, boolean loading) {
        activity.adLoading = loading;
        return loading;
    }

    public static boolean setPendingReward(GetPremiumActivity activity, boolean pending) {
        activity.pendingReward = pending;
        return pending;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Once the helper is disposed, results are not forwarded to super either; they are
        // dropped.
        if(billingHelper==null) return;

        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper
            super.onActivityResult(requestCode, resultCode, data);
        }

    }



    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        // The rewarded ad is released before super.onDestroy, and billing is cleaned up after it.
        if (rewardedVideoAd != null)
            rewardedVideoAd.destroy(this);
        super.onDestroy();

        if(purchasesUpdatedReceiver!=null)
            unregisterReceiver(purchasesUpdatedReceiver);
        if(billingHelper!=null) {
            // A failure in dispose is only logged, so teardown continues and the field is still
            // nulled for late callbacks to detect.
            try { billingHelper.dispose(); } catch (Exception e) { e.printStackTrace(); }
            billingHelper = null;
        }

    }

    @Override
    public void onResume()
    {
        if (rewardedVideoAd != null)
            rewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause()
    {
        if (rewardedVideoAd != null)
            rewardedVideoAd.pause(this);
        super.onPause();
    }

    private void updatePremiumState() {
        if(premiumActive) setPremiumState();
        else prefs.putBoolean("primium_state",false);
    }


    private void launchPurchaseFlow()
    {
        // Example: if pendingSku is "a" and selectedSku is "b", oldSkus becomes ["a"]; if they are
        // equal or pendingSku is empty, oldSkus is null.
        String oldsku=null;
        if(!TextUtils.isEmpty(pendingSku) && !pendingSku.equals(selectedSku)) {
            // The user is already a subscriber under a different SKU, so we have to pass this to the API.
            oldsku=pendingSku;
        }

        // An empty token is passed through to the helper's purchase call.
        String token="";

        final List<String> oldSkus;
        if (!TextUtils.isEmpty(oldsku)) {
            oldSkus = new ArrayList<>();
            oldSkus.add(oldsku);
        }
        else oldSkus=null;


        final Map<String, Object> eventValue = new HashMap<>();
        // Revenue is the fixed string for the chosen plan, for example "9.99" when selectedSku
        // matches sixMonthSku, always reported in USD.
        eventValue.put(AFInAppEventParameterName.REVENUE, computePrice());
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "Subscription");
        eventValue.put(AFInAppEventParameterName.CURRENCY, "USD");

        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), AFInAppEventType.INITIATED_CHECKOUT, eventValue);


        try {
            billingHelper.launchPurchaseFlow(this, selectedSku, "subs",
                    oldSkus, PURCHASE_REQUEST_CODE, purchaseFinishedListener, token);
        } catch (BillingHelper.AsyncOperationInProgressException e) {
            showBillingError("Error launching purchase flow. Another async operation in progress.");
        }

    }



    /**
     * Called by PurchasesUpdatedReceiver, which was given this activity as its listener; it
     * refreshes inventory after each broadcast.
     */
    @Override
    public void onPurchasesUpdated() {
        try {
            billingHelper.queryInventoryAsync(inventoryListener);
        } catch (BillingHelper.AsyncOperationInProgressException e) {
            showBillingError("Error querying inventory. Another async operation in progress.");
        }
    }

    public void setPremiumState() {
        this.prefs.putBoolean("primium_state", true);
    }

    public  void showBillingError(String message){
        showMessage("Error: " + message);
    }


    private String computePrice() {
        // The checks run in order month, six months, year, and the first match wins; an unmatched
        // SKU yields "0".
        if (this.selectedSku.equals(this.oneMonthSku))
            return "1.99";
        if (this.selectedSku.equals(this.sixMonthSku))
            return "9.99";
        if (this.selectedSku.equals(this.oneYearSku))
            return "17.99";

        return "0";
    }


    private void loadRewardedAd() {
        // The shared rewarded-video instance starts loading, and the listener is attached right
        // after loadAd is called.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
        adLoading = true;
        rewardedVideoAd.setRewardedVideoAdListener(new PremiumRewardedAdListener(this));


    }


    /**
     * All the work is delegated to Purchase.apply(), and the method returns true whatever apply
     * does.
     */
    public boolean handleQueryResult(Purchase inventoryResult) {
        inventoryResult.apply();

        return true;
    }

    public void showMessage(String msg ){
        // The OK button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(msg);
        bld.setNeutralButton("OK", null);
        bld.create().show();
    }


}
