/*
 * Drives the main screen through AppRun on a prepared device. The tests cover connecting and
 * disconnecting with the same button, a country that is not served, the timed state and IP
 * refresh, the buttons that open other screens, a signed-out start and choosing a country. Each
 * test reads its result from the bound views, from the dialogs and toasts shown, and from
 * MainActivity's static getters.
 */
package com.velterel.xprofreevpnapp.activities;

import static com.velterel.xprofreevpnapp.activities.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import app.ui.dialog.ServerItem;

import com.vpn.unblocker.R;

import ipecho.IpEchoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Returns the resource id the shown drawable was created from, as read from its Robolectric
     * shadow.
     */
    static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Gives a started main screen after one connect click and an idle, so the connect flow has
     * settled.
     */
    static MainActivity connected() throws Exception {
        MainActivity main = startMain();
        main.img_connect.performClick();
        idle();
        return main;
    }

    @Test
    public void connectStartsTheVpnAndShowsTheConnectedLookAndSession() throws Exception {
        MainActivity main = connected();
        assertTrue(main.connected);
        assertEquals(R.drawable.conne, shown(main.connectionStateImageView));
        // Robolectric plays a looping animation twice, so its progress shows that it ran.
        assertTrue(main.uploading_state_animation.getProgress() > 0 && main.downloading_state_animation.getProgress() > 0);
        assertEquals(View.GONE, main.connectionProgress.getVisibility());
        assertEquals("203.0.113.10", MainActivity.getServerIp(main));
        assertEquals("United States", main.selectedServerTextView.getText().toString());
        // Advancing the clock one second lets the 300 ms fade from animateFrames finish, so the
        // second connected frame appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.connected_2, shown(main.img_connect));
    }

    @Test
    public void theSameButtonDisconnects() throws Exception {
        MainActivity main = connected();
        main.img_connect.performClick();
        idle();
        assertFalse(main.connected);
        assertEquals(R.drawable.disc, shown(main.connectionStateImageView));
        // Cleared speed text and an animation reset to 0 show that the session display was taken
        // down.
        assertEquals("", main.uploading_speed_textview.getText().toString());
        assertEquals(0f, main.uploading_state_animation.getProgress(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.disconnected_2, shown(main.img_connect));
    }

    @Test
    public void aCountryTheServiceDoesNotServeShowsTheErrorAndResets() throws Exception {
        // The country is stored before the main screen starts, so the first connect uses it.
        PreferenceManager.getDefaultSharedPreferences(AppStart.prepareDevice()).edit().putString("selected_country", "zz").apply();
        MainActivity main = connected();
        assertEquals("Country zz is not served", alert());
        assertFalse(main.connected);
        assertEquals(View.GONE, main.connectionProgress.getVisibility());
    }

    @Test
    public void theStateAndIpRefreshEveryTenSecondsWhileShown() throws Exception {
        MainActivity main = startMain();
        // Waits until the first refresh's answer from the echo service reaches the view.
        assertTrue(AppStart.settle(() -> "127.0.0.1".equals(main.server_ip.getText().toString())));
        // Nothing answers at this address. loadServerIp reads the preference on each call, so the
        // next refresh fails and shows the default text.
        main.preferences.putString("ip_service_url", "http://127.0.0.1:1/");
        // Ten seconds of main-looper time is enough for the next scheduled refresh to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(AppStart.settle(() -> main.getString(R.string.default_server_ip_text).equals(main.server_ip.getText().toString())));
        // The echo service gives no address for this path, and that error also leads to the
        // default text.
        main.preferences.putString("ip_service_url", IpEchoServer.url() + "missing/");
        // The text is cleared first, so the default text can only come from the new refresh.
        main.server_ip.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(AppStart.settle(() -> main.getString(R.string.default_server_ip_text).equals(main.server_ip.getText().toString())));
        // Pausing removes refreshRunnable, so even with a working URL the text stays unchanged 10
        // s later.
        AppRun.last.pause();
        main.preferences.putString("ip_service_url", IpEchoServer.url());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(main.getString(R.string.default_server_ip_text), main.server_ip.getText().toString());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.menu).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.premiumButton.performClick();
        idle();
        assertEquals(GetPremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.server_chooser).performClick();
        idle();
        // The chooser starts the server list for a result with this request code.
        assertEquals(MainActivity.SERVER_LIST_REQUEST_CODE, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void signedOutTheChooserAsksForLoginAndASignInErrorIsShown() throws Exception {
        // The activity is built directly rather than through startMain; the chooser then shows a
        // toast and starts nothing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.server_chooser).performClick();
        idle();
        assertEquals("Login please", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Offline, the connect click reaches the sign-in step, which fails with the network alert.
        network(false);
        main.img_connect.performClick();
        idle();
        assertEquals("No network connection", alert());
        assertFalse(main.connected);
    }

    @Test
    public void aChosenCountryShowsItsServerOrTheFetchError() throws Exception {
        MainActivity main = startMain();
        assertTrue(AppStart.settle(() -> "127.0.0.1".equals(main.server_ip.getText().toString())));
        // Choosing a served country updates the IP and the server name; an unserved code only
        // shows an alert.
        main.selectCountry(new ServerItem("de", false));
        idle();
        assertEquals("203.0.113.20", main.server_ip.getText().toString());
        assertEquals("Germany", main.selectedServerTextView.getText().toString());
        main.selectCountry(new ServerItem("zz", false));
        idle();
        assertEquals("Country zz is not served", alert());
    }
}
