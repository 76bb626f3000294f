/*
 * Completes a subscription purchase for GetPremiumActivity. It checks that the billing helper
 * exists, that the result succeeded and that handleQueryResult accepts the purchase. It then
 * stores the SKU and purchase time in preferences, updates the activity's premium fields and sends
 * an af_purchase event to AppsFlyer. Each failed check except the first shows a billing error and
 * stops. A purchase matching none of the three subscription SKUs passes the checks but changes
 * nothing.
 */
package app.listeners;

import app.vpn.core.billing.BillingHelper;
import app.vpn.core.billing.BillingResult;
import app.vpn.core.billing.Purchase;

import com.appsflyer.AppsFlyerLib;
import com.velterel.xprofreevpnapp.activities.GetPremiumActivity;

import java.util.HashMap;
import java.util.Map;

public class PurchaseListener implements BillingHelper.OnPurchaseFinishedListener {

    public final GetPremiumActivity activity;

    public PurchaseListener(GetPremiumActivity premiumActivity) {
        activity = premiumActivity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        // Without a billingHelper, the result is dropped and no message is shown.
        if (null == activity.billingHelper) return;

        if (result.isFailure()) {
            activity.showBillingError("Purchase failed. Please try again");
            return;
        }

        if (!activity.handleQueryResult(purchase)) {
            activity.showBillingError("Error purchasing. Authenticity verification failed.");
            return;
        }

        // Only the one-month, six-month and one-year SKUs are handled here.
        if (purchase.getSku().equals(activity.oneMonthSku) || purchase.getSku().equals(activity.sixMonthSku) || purchase.getSku().equals(activity.oneYearSku)) {

            GetPremiumActivity.getPrefs(activity).putString("inappskuunit", purchase.getSku());
            GetPremiumActivity.getPrefs(activity).putLong("purchasetime", purchase.getPurchaseTime());

            activity.setPremiumState();
            activity.showMessage("Thank you for subscribing to SecureX!");
            activity.premiumActive = true;
            // billingReady takes the purchase's auto-renew flag, so a non-renewing purchase leaves
            // it false.
            activity.billingReady = purchase.isAutoRenewing();
            activity.pendingSku = purchase.getSku();

            Map<String, Object> eventValue = new HashMap<>();
            // Revenue is the price currently selected in the activity, and the currency is always
            // recorded as USD.
            eventValue.put("af_revenue", GetPremiumActivity.getSelectedPrice(activity));
            eventValue.put("af_content_type", "Subscription");
            eventValue.put("af_currency", "USD");
            AppsFlyerLib.getInstance().trackEvent(
                    activity.getApplicationContext(),
                    "af_purchase",
                    eventValue
            );

        }
    }
}
