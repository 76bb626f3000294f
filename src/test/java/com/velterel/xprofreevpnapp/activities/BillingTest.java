/*
 * Billing runs against the InAppBillingService that prepareDevice registers. recordPurchase
 * records a purchase that later inventory queries find, and STORE_CHANGED makes the app query its
 * inventory again. The tests check the SKU fields, the stored premium preference and the alert
 * each path ends in.
 */
package com.velterel.xprofreevpnapp.activities;

import static com.velterel.xprofreevpnapp.activities.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.android.vending.billing.InAppBillingService;
import com.vpn.unblocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * This is the action PurchasesUpdatedReceiver responds to, so sending it reaches
     * onPurchasesUpdated.
     */
    static final Intent STORE_CHANGED = new Intent("com.android.vending.billing.PURCHASES_UPDATED");

    static GetPremiumActivity openPremium() throws Exception {
        MainActivity main = startMain();
        main.premiumButton.performClick();
        idle();
        return next(main, GetPremiumActivity.class);
    }

    @Test
    public void eachPlanStartsItsPurchaseAndTheStoreAnswersUnpaid() throws Exception {
        GetPremiumActivity premium = openPremium();
        // The default is true, so this passes only if false was actually stored.
        assertFalse(premium.prefs.preferences.getBoolean("primium_state", true));
        int[] plans = {R.id.one_month_layout, R.id.six_months_layout, R.id.twelve_months_layout};
        String[] skus = {"vpn_one_month", "vpn_six_months", "vpn_one_year"};
        for (int i = 0; i < 3; i++) {
            // The click sets selectedSku at once; the store's answer only arrives after idle, as
            // the failure alert.
            premium.findViewById(plans[i]).performClick();
            assertEquals(skus[i], premium.selectedSku);
            idle();
            assertEquals("Error: Purchase failed. Please try again", alert());
        }
        InAppBillingService.recordPurchase(premium, "vpn_one_year", "subs", true);
        premium.sendBroadcast(STORE_CHANGED);
        idle();
        assertEquals("vpn_one_year", premium.pendingSku);
        // The default is false here, so only a stored true passes, which shows the query found the
        // recorded purchase.
        assertTrue(premium.prefs.preferences.getBoolean("primium_state", false));
    }

    @Test
    public void aRecordedPurchaseRunsTheSuccessPaths() throws Exception {
        // The purchase is recorded before the app starts, so the inventory query made during
        // billing setup already finds it.
        InAppBillingService.recordPurchase(start.AppStart.prepareDevice(), "vpn_six_months", "subs", true);
        GetPremiumActivity premium = openPremium();
        assertEquals("vpn_six_months", premium.pendingSku);
        assertTrue(premium.billingReady && premium.premiumActive);
        assertEquals("vpn_six_months", premium.prefs.getStringOrDefault("inappskuunit", null));
        assertTrue(premium.prefs.preferences.getLong("purchasetime", 0) > 0);
        assertTrue(premium.prefs.preferences.getBoolean("primium_state", false));
        // Clicking a plan that is already owned ends in the thank-you alert.
        premium.findViewById(R.id.six_months_layout).performClick();
        idle();
        assertEquals("Thank you for subscribing to SecureX!", alert());
    }

    @Test
    public void theMainScreenShowsTheBillingState() throws Exception {
        MainActivity main = startMain();
        // The receiver is registered during startup, so store broadcasts reach the main screen.
        assertNotNull(main.purchaseReceiver);
        assertEquals(View.VISIBLE, main.premiumButton.getVisibility());
        InAppBillingService.recordPurchase(main, "vpn_one_month", "subs", false);
        main.sendBroadcast(STORE_CHANGED);
        idle();
        assertTrue(main.purchased);
        assertEquals("vpn_one_month", main.selectedSku);
        assertEquals(View.GONE, main.premiumButton.getVisibility());
        assertTrue(main.preferences.preferences.getBoolean("primium_state", false));
    }

    @Test
    public void billingErrorsAreShown() throws Exception {
        // The activity is built directly without prepareDevice, so no billing service resolves and
        // setup fails with response 3.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("Problem setting up in-app billing: Billing service unavailable on device. (response: 3)", alert());

        GetPremiumActivity premium = openPremium();
        premium.findViewById(R.id.one_month_layout).performClick();
        // The second plan is clicked before idle, while the first flow is still pending, so the
        // helper refuses it.
        premium.findViewById(R.id.twelve_months_layout).performClick();
        assertEquals("Error: Error launching purchase flow. Another async operation in progress.", alert());
        idle();
        // With the service removed, the next inventory query fails with response 6.
        shadowOf(premium.getPackageManager()).removeService(new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"));
        premium.sendBroadcast(STORE_CHANGED);
        idle();
        assertEquals("Error: Failed to query inventory: Error refreshing inventory (querying owned items). (response: 6)", alert());
    }
}
