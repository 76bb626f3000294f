/*
 * Starts the one-year subscription purchase on click. If subscriptions are not supported, it shows
 * a billing error and stops. Otherwise it sets selectedSku to the yearly SKU first, so that SKU is
 * already chosen when startPurchase runs.
 */
package app.listeners;

import android.view.View;

import com.velterel.xprofreevpnapp.activities.GetPremiumActivity;

public class YearlyPurchaseClickListener implements View.OnClickListener {

    public final GetPremiumActivity activity;

    public YearlyPurchaseClickListener(GetPremiumActivity getPremiumActivity) {
        activity = getPremiumActivity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.billingHelper.isSubscriptionsSupported()) {
            activity.showBillingError("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        activity.selectedSku = activity.oneYearSku;
        GetPremiumActivity.startPurchase(activity);
    }

}
