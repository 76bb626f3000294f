/*
 * Runs when in-app billing setup finishes for a UIActivity. On success it registers a receiver for
 * purchase-update broadcasts, then starts an asynchronous inventory query whose results go to the
 * activity's inventoryListener. On failure it only reports the error.
 */
package app.listeners;

import android.content.IntentFilter;

import app.vpn.core.billing.BillingHelper;
import app.vpn.core.billing.BillingResult;
import app.vpn.core.billing.PurchasesUpdatedReceiver;

import com.velterel.xprofreevpnapp.activities.UIActivity;

public class BillingSetupListener implements BillingHelper.OnSetupFinishedListener {

    public final UIActivity activity;

    public BillingSetupListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            activity.showError("Problem setting up in-app billing: " + result);
            return;
        }

        // If the helper is already null, the method stops before registering the receiver or
        // starting the query.
        if (activity.billingHelper == null) return;
        activity.purchaseReceiver = new PurchasesUpdatedReceiver(activity);
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        activity.registerReceiver(activity.purchaseReceiver, intentFilter);
        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        try {
            // The helper runs one async operation at a time. If another one is still running, the
            // query is skipped and an error is shown instead, with no retry here.
            activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        } catch (BillingHelper.AsyncOperationInProgressException e) {
            activity.showError("Error querying inventory. Another async operation in progress.");
        }
    }
}
