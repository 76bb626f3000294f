/*
 * Handles the result of a purchase flow on SplashActivity. It stops if the billing helper is gone.
 * It reports a billing error when the flow failed or when acknowledgeResult rejects the purchase.
 * For the subscription SKU it saves the SKU and purchase time, marks the user premium, thanks
 * them, updates the activity's purchase fields and logs a purchase event to AppsFlyer. A purchase
 * of any other SKU passes the checks but changes nothing.
 */
package app.listeners;

import app.vpn.core.billing.BillingHelper;
import app.vpn.core.billing.BillingResult;
import app.vpn.core.billing.Purchase;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.velterel.xprofreevpnapp.activities.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class PurchaseFinishedListener implements BillingHelper.OnPurchaseFinishedListener {

    public final SplashActivity activity;

    public PurchaseFinishedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            activity.showBillingError("Purchase failed. Please try again");
            return;
        }
        // Verification happens before the SKU check, so a rejected purchase shows an error
        // whatever its SKU.
        if (!activity.acknowledgeResult(purchase)) {
            activity.showBillingError("Error purchasing. Authenticity verification failed.");
            return;
        }

        if (purchase.getSku().equals(activity.subscriptionId)) {
            SplashActivity.getPreferences(activity).putString("inappskuunit", purchase.getSku());
            SplashActivity.getPreferences(activity).putLong("purchasetime", purchase.getPurchaseTime());
            activity.markAsPremium();
            activity.showAlert("Thank you for subscribing to SecureX!");
            activity.purchased = true;
            // purchaseInProgress follows the purchase's active flag, matching how the inventory
            // query sets it.
            activity.purchaseInProgress = purchase.isActive();
            activity.oldSkuId = purchase.getSku();

            //log to appsFlyer
            Map<String, Object> eventValue = new HashMap<>();
            // Revenue is whatever getSubscriptionPrice returns, paired with a currency fixed to
            // USD in code.
            eventValue.put(AFInAppEventParameterName.REVENUE, SplashActivity.getSubscriptionPrice(activity));
            eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "Subscription");
            eventValue.put(AFInAppEventParameterName.CURRENCY, "USD");
            AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), AFInAppEventType.PURCHASE, eventValue);
        }
    }
}
