/*
 * Click handler for the six-month plan button: it checks that the billing helper reports
 * subscription support, then selects the six-month sku and starts the purchase.
 */
package app.listeners;

import android.view.View;

import com.velterel.xprofreevpnapp.activities.GetPremiumActivity;

/**
 * selectedSku is set before startPurchase is called.
 */
public class SixMonthPurchaseClickListener implements View.OnClickListener {

    public final GetPremiumActivity activity;

    public SixMonthPurchaseClickListener(GetPremiumActivity getPremiumActivity) {
        activity = getPremiumActivity;
    }

    @Override
    public void onClick(View view) {
        // Without subscription support, nothing is selected and no purchase starts.
        if (!activity.billingHelper.isSubscriptionsSupported()) {
            activity.showBillingError("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        activity.selectedSku = activity.sixMonthSku;
        GetPremiumActivity.startPurchase(activity);
    }
}
