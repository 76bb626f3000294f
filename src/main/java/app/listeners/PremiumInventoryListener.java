/*
 * Turns the billing inventory into the Get Premium screen's state by writing straight to
 * GetPremiumActivity fields. It records which subscription sku, if any, is auto-renewing, whether
 * premium is active, and the renewing plan's sku and purchase time in preferences. Whether the
 * query failed or succeeded, it ends by calling checkPremiumState. The only exception is when the
 * activity's billing helper has already been cleared.
 */
package app.listeners;

import app.vpn.core.billing.BillingHelper;
import app.vpn.core.billing.BillingResult;
import app.vpn.core.billing.Inventory;
import app.vpn.core.billing.Purchase;

import com.velterel.xprofreevpnapp.activities.GetPremiumActivity;

public class PremiumInventoryListener implements BillingHelper.QueryInventoryFinishedListener {
    public final GetPremiumActivity activity;

    public PremiumInventoryListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(BillingResult result, Inventory inventory) {

        // Returns before touching any state when billingHelper is null.
        if (activity.billingHelper == null) return;
        // Is it a failure?
        if (result.isFailure()) {
            activity.showBillingError("Failed to query inventory: " + result);
            // Even after a failed query, premium state is rechecked from what was stored earlier.
            GetPremiumActivity.checkPremiumState(activity);
            return;
        }

        // getPurchase returns null for a sku the user does not own, which is why every check below
        // guards against null.
        Purchase item1Month = inventory.getPurchase(activity.oneMonthSku);
        Purchase item6Month = inventory.getPurchase(activity.sixMonthSku);
        Purchase item1Year = inventory.getPurchase(activity.oneYearSku);

        // Checked in order monthly, six-month, yearly; only an auto-renewing purchase becomes
        // pendingSku.
        if (item1Month != null && item1Month.isAutoRenewing()) {
            activity.pendingSku = activity.oneMonthSku;
            activity.billingReady = true;
        } else if (item6Month != null && item6Month.isAutoRenewing()) {
            activity.pendingSku = activity.sixMonthSku;
            activity.billingReady = true;
        } else if (item1Year != null && item1Year.isAutoRenewing()) {
            activity.pendingSku = activity.oneYearSku;
            activity.billingReady = true;
        } else {
            activity.pendingSku = "";
            activity.billingReady = false;
        }

        // Unlike pendingSku, this accepts non-renewing purchases; it stops at the first one
        // handleQueryResult accepts.
        activity.premiumActive = (item1Month != null && activity.handleQueryResult(item1Month))
                || (item6Month != null && activity.handleQueryResult(item6Month))
                || (item1Year != null && activity.handleQueryResult(item1Year));

        // pendingSku is non-empty only when it was set from a non-null purchase above.
        if (!activity.pendingSku.equals("")) {
            GetPremiumActivity.getPrefs(activity).putString("inappskuunit", activity.pendingSku);
            // Looking up pendingSku again finds the same non-null purchase chosen above, so
            // getPurchaseTime cannot be reached on a null here.
            GetPremiumActivity.getPrefs(activity).putLong("purchasetime", inventory.getPurchase(activity.pendingSku).getPurchaseTime());
        }

        // This runs after billingReady, premiumActive and the stored values are set, so the
        // premium check sees this query's results.
        GetPremiumActivity.checkPremiumState(activity);

    }
}
