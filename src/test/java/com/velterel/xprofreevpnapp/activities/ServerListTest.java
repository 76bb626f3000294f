/*
 * Robolectric tests of the server list: opening it from the main screen, which countries it shows,
 * and what a pick does back on the main screen. The helpers chain the way a user would act.
 * openList clicks the chooser and takes the ServerActivity the main screen started. pick clicks a
 * country's row and returns the Intent the list finished with. returnTo delivers that Intent to
 * the main screen as the answer to its pending request. Country rows, premium flags and the
 * connection all come from VpnSdk and its countries.txt, which answer by posting to the main
 * looper, so each step waits on idle() before checking.
 */
package com.velterel.xprofreevpnapp.activities;

import static com.velterel.xprofreevpnapp.activities.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.dialog.ServerItem;

import com.anchorfree.sdk.CompletableCallback;
import com.anchorfree.sdk.VpnException;
import com.anchorfree.sdk.VpnSdk;
import com.google.gson.Gson;
import com.vpn.unblocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {

    /**
     * The click only starts the list; idle() lets the posted work settle before next() is asked
     * for the ServerActivity that main started.
     */
    static ServerActivity openList(MainActivity main) {
        main.findViewById(R.id.server_chooser).performClick();
        idle();
        return next(main, ServerActivity.class);
    }

    /**
     * Clicks every row whose country matches; a country not in the list clicks nothing, so the
     * isFinishing check below fails.
     */
    static Intent pick(ServerActivity list, String country) {
        for (int i = 0; i < list.adapter.servers.size(); i++) {
            if (list.adapter.servers.get(i).getCountry().equals(country)) {
                // The forced measure and layout give the RecyclerView child views; without them
                // findViewHolderForAdapterPosition gives null and the click throws. The 2000-pixel
                // height keeps the rows on screen.
                list.regionsRecyclerView.measure(0, 0);
                list.regionsRecyclerView.layout(0, 0, 480, 2000);
                list.regionsRecyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // The result is null when the list finished without setting one, as it does for a locked
        // row.
        assertTrue(list.isFinishing());
        return shadowOf(list).getResultIntent();
    }

    static void returnTo(MainActivity main, Intent result) {
        // Throws if main started no activity for result, since request is then null.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
    }

    @Test
    public void theListShowsEveryCountryOfTheServiceOrKeepsItOnError() throws Exception {
        // Built directly rather than from the chooser, the list must come back empty with its
        // spinner hidden, which is the error case in the test name.
        Robolectric.buildActivity(MainActivity.class).setup();
        ServerActivity signedOut = Robolectric.buildActivity(ServerActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, signedOut.regionsProgressBar.getVisibility());
        assertEquals(0, signedOut.adapter.getItemCount());

        ServerActivity list = openList(startMain());
        assertEquals(4, list.adapter.getItemCount());
        assertEquals(View.GONE, list.regionsProgressBar.getVisibility());
    }

    @Test
    public void aPickWhileConnectedIsShownSavedAndReconnected() throws Exception {
        MainActivity main = MainScreenTest.connected();
        returnTo(main, pick(openList(main), "de"));
        assertEquals("Reconnecting to VPN with de", ShadowToast.getTextOfLatestToast());
        assertEquals("de", main.preferences.getStringOrDefault("selected_country", null));
        assertTrue(main.connected);
        assertEquals("203.0.113.20", MainActivity.getServerIp(main));
        assertEquals("Germany", main.selectedServerTextView.getText().toString());
    }

    @Test
    public void aFailedReconnectClearsTheCountryAndConnectsAgain() throws Exception {
        MainActivity main = MainScreenTest.connected();
        main.selectCountry(new ServerItem("de", false));
        // If the reconnect's start is still posted, this outside stop raises VpnSdk's attempt, so
        // that start fails with "Connection cancelled"; this callback ignores its own outcome.
        VpnSdk.getInstance().getVpn().stop("dropped", new CompletableCallback() {
            public void complete() {
            }

            public void failure(VpnException e) {
            }
        });
        idle();
        // A config with an empty country makes VpnSdk use the first row of countries.txt, which
        // the screen must name United States.
        assertEquals("", main.preferences.getStringOrDefault("selected_country", null));
        assertTrue(main.connected);
        assertEquals("United States", main.selectedServerTextView.getText().toString());
    }

    @Test
    public void aPremiumCountryIsLockedWithoutPremiumAndOpensGetPremium() throws Exception {
        MainActivity main = startMain();
        ServerActivity list = openList(main);
        // Rows follow countries.txt order: the third must be premium and the first free.
        assertTrue(list.adapter.servers.get(2).isLocked());
        assertFalse(list.adapter.servers.get(0).isLocked());
        // A locked row closes the list with no result and instead starts GetPremiumActivity, with
        // the row as Gson JSON under countryData.
        assertNull(pick(list, "gb"));
        Intent premium = shadowOf(list).getNextStartedActivity();
        assertEquals(GetPremiumActivity.class.getName(), premium.getComponent().getClassName());
        ServerItem item = new Gson().fromJson(premium.getStringExtra("countryData"), ServerItem.class);
        assertEquals("gb", item.getCountry());
        assertTrue(item.isLocked());

        main.preferences.putBoolean("primium_state", true);
        // A newly opened list reads the flag again, so the same row is now unlocked.
        assertFalse(openList(main).adapter.servers.get(2).isLocked());
    }
}
