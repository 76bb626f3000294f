/*
 * Handles the inventory query for UIActivity, which offers three subscription SKUs. It takes the
 * first active one, in the order one, two, three, as selectedSku. It sets purchased if any of the
 * three passes verifyPurchase, saves the chosen SKU and its purchase time, and finishes with
 * refreshState. A failed query shows an error and still refreshes.
 */
package app.listeners;

import app.vpn.core.billing.BillingHelper;
import app.vpn.core.billing.BillingResult;
import app.vpn.core.billing.Inventory;
import app.vpn.core.billing.Purchase;

import com.velterel.xprofreevpnapp.activities.UIActivity;

public class UiInventoryListener  implements BillingHelper.QueryInventoryFinishedListener {
    public final UIActivity activity;

    public UiInventoryListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(BillingResult result, Inventory inventory) {
        // Without a helper, neither the purchase fields nor refreshState are touched.
        if (activity.billingHelper == null) return;
        if (result.isFailure()) {
            activity.showError("Failed to query inventory: " + result);
            UIActivity.refreshState(activity);
            return;
        }

        // Check for active subscriptions.
        Purchase oneMonthSubscription = inventory.getPurchase(activity.skuOne);
        Purchase sixMonthSubscription = inventory.getPurchase(activity.skuTwo);
        Purchase oneYearSubscription = inventory.getPurchase(activity.skuThree);

        // Order matters: if both skuOne and skuThree are active, skuOne wins and only its purchase
        // time is saved below.
        if (oneMonthSubscription != null && oneMonthSubscription.isActive()) {
            activity.selectedSku = activity.skuOne;
            activity.purchaseInProgress = true;
        } else if (sixMonthSubscription != null && sixMonthSubscription.isActive()) {
            activity.selectedSku = activity.skuTwo;
            activity.purchaseInProgress = true;
        } else if (oneYearSubscription != null && oneYearSubscription.isActive()) {
            activity.selectedSku = activity.skuThree;
            activity.purchaseInProgress = true;
        } else {
            activity.selectedSku = "";
            activity.purchaseInProgress = false;
        }

        // purchased is worked out apart from the active check above, through verifyPurchase, so it
        // can be true even when selectedSku is empty. The || chain stops at the first verified
        // purchase.
        activity.purchased =
                (oneMonthSubscription != null && activity.verifyPurchase(oneMonthSubscription))
                        ||
                (sixMonthSubscription != null && activity.verifyPurchase(sixMonthSubscription))
                        ||
                (oneYearSubscription != null && activity.verifyPurchase(oneYearSubscription));

        if (!activity.selectedSku.equals("")) {
            activity.preferences.putString("inappskuunit", activity.selectedSku);
            // Looking up selectedSku again returns the same active purchase chosen above, so it is
            // non-null here.
            activity.preferences.putLong("purchasetime", inventory.getPurchase(activity.selectedSku).getPurchaseTime());
        }

        UIActivity.refreshState(activity);
    }
}
