/*
 * Handles the inventory query on SplashActivity and, while the helper still exists, ends by
 * triggering the premium check on both failure and success. It looks up the single subscription
 * SKU and records whether it is active in oldSkuId and purchaseInProgress. It sets purchased from
 * the activity's acknowledgement of that purchase, and stores the SKU and purchase time in
 * preferences when the subscription is active.
 */
package app.listeners;

import app.vpn.core.billing.BillingHelper;
import app.vpn.core.billing.BillingResult;
import app.vpn.core.billing.Inventory;
import app.vpn.core.billing.Purchase;

import com.velterel.xprofreevpnapp.activities.SplashActivity;

public class InventoryQueryListener implements BillingHelper.QueryInventoryFinishedListener {
    public final SplashActivity activity;

    public InventoryQueryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(BillingResult result, Inventory inventory) {
        if (activity.billingHelper == null) return;


        if (result.isFailure()) {
            SplashActivity.triggerPremiumCheck(activity);
            return;
        }


        // Check for active active subscription.
        Purchase subscription = inventory.getPurchase(activity.subscriptionId);
        // An active subscription sets oldSkuId to the subscription id. Otherwise it becomes empty,
        // and the check below uses that to decide whether to save anything.
        if (subscription != null && subscription.isActive()) {
            activity.oldSkuId = activity.subscriptionId;
            activity.purchaseInProgress = true;
        } else {
            activity.oldSkuId = "";
            activity.purchaseInProgress = false;
        }

        // purchased depends on acknowledgeResult, not on isActive, so an inactive subscription can
        // still count as purchased.
        activity.purchased = subscription != null && (activity.acknowledgeResult(subscription));

        if (!activity.oldSkuId.equals("")) {
            SplashActivity.getPreferences(activity).putString("inappskuunit", activity.oldSkuId);
            // The purchase is looked up again by oldSkuId, which here equals subscriptionId, so it
            // is the same non-null purchase found above.
            SplashActivity.getPreferences(activity).putLong("purchasetime", inventory.getPurchase(activity.oldSkuId).getPurchaseTime());
        }

        SplashActivity.triggerPremiumCheck(activity);
    }
}
