/*
 * Robolectric tests of the splash screen. They cover the path from sign-in and premium check to
 * the main screen, the retry offered when sign-in is refused, the subscribe button against the
 * billing service, and the rewarded-ad button. splashSignedOut builds the splash with the network
 * off, so VpnSdk's sign-in fails and the splash stays; tests then turn the network back on so
 * those calls succeed. Answers arrive through the main looper, so flags set by a click are checked
 * before idle() and their outcomes after it.
 */
package com.velterel.xprofreevpnapp.activities;

import static com.velterel.xprofreevpnapp.activities.AppRun.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.vpn.unblocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    // The splash with the sign-in refused, so that it stays on screen.
    static SplashActivity splashSignedOut() throws Exception {
        AppStart.prepareDevice();
        network(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }

    @Test
    public void signInAndPremiumCheckHandOverToTheMainScreen() throws Exception {
        AppStart.prepareDevice();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // All three must hold together after one idle(): the splash leaves only once both sign-in
        // and the premium check are done.
        assertTrue(splash.subscribed && splash.premiumChecked && splash.isFinishing());
        // The default true means a missing key also fails, so the flag must actually be written
        // false when nothing was bought.
        assertFalse(splash.preferences.getBoolean("primium_state", true));
        next(splash, MainActivity.class);
    }

    @Test
    public void aRefusedSignInOffersToTryAgain() throws Exception {
        SplashActivity splash = splashSignedOut();
        TextView message = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Authentication Error, Please try again.", message.getText().toString());
        assertFalse(splash.isFinishing());
        // With the network back, the snackbar action's retry signs in and the splash moves on to
        // the main screen.
        network(true);
        splash.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        next(splash, MainActivity.class);
    }

    @Test
    public void subscribeEndsUnpaidOrRecordsAPurchase() throws Exception {
        SplashActivity splash = splashSignedOut();
        // With nothing recorded, the billing service's buy() has no purchase to give back, and
        // that must show as the failure alert.
        splash.findViewById(R.id.subscribe).performClick();
        idle();
        assertEquals("Error: Purchase failed. Please try again", alert());
        // A recorded subscription lets the second click succeed and store both the SKU and the
        // premium flag.
        InAppBillingService.recordPurchase(splash, "vpn_one_month", "subs", true);
        splash.findViewById(R.id.subscribe).performClick();
        idle();
        assertEquals("Thank you for subscribing to SecureX!", alert());
        assertTrue(splash.purchased && splash.purchaseInProgress);
        assertEquals("vpn_one_month", splash.preferences.getStringOrDefault("inappskuunit", null));
        assertTrue(splash.preferences.getBoolean("primium_state", false));
    }

    @Test
    public void theRewardedAdClearsItsRequestOnEveryEvent() throws Exception {
        SplashActivity splash = splashSignedOut();
        splash.findViewById(R.id.watch_video).performClick();
        assertTrue(splash.rewardAdRequested);
        idle();
        assertFalse(splash.rewardAdRequested);
        assertEquals("Unable to load ad. Please try again!", ShadowToast.getTextOfLatestToast());
        network(true);
        splash.findViewById(R.id.watch_video).performClick();
        idle();
        assertFalse(splash.rewardAdRequested);
        assertTrue(splash.rewardedVideoAd.isLoaded());
        // With an ad loaded and the flag forced on, the click shows the ad; show() clears loaded,
        // and the flag must end false too.
        SplashActivity.setRewardAdRequested(splash, true);
        splash.findViewById(R.id.watch_video).performClick();
        idle();
        assertFalse(splash.rewardAdRequested || splash.rewardedVideoAd.isLoaded());
    }
}
