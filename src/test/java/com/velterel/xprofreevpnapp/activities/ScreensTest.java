/*
 * Checks the screens reached from the main screen: the menu's buttons and the intents they start,
 * the FAQ's banner online and offline, and the premium screen opened from the main screen and from
 * a locked country, including the video unlock. Screens are reached with AppRun.next, so each one
 * is built from the intent its predecessor actually started.
 */
package com.velterel.xprofreevpnapp.activities;

import static com.velterel.xprofreevpnapp.activities.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.vpn.unblocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Returns the title text from the header view that each of these screens has.
     */
    static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.activity_name)).getText().toString();
    }

    /**
     * The banner counts as shown only when its container is visible and holds an AdView as its
     * first child.
     */
    static boolean bannerShown(android.app.Activity screen) {
        ViewGroup banner = screen.findViewById(R.id.linearLyout);
        return banner.getVisibility() == View.VISIBLE && banner.getChildAt(0) instanceof AdView;
    }

    /**
     * Share and mail open a chooser, so the intent they send is read from the chooser's
     * EXTRA_INTENT.
     */
    static Intent chosen(MenuActivity menu, int button) {
        menu.findViewById(button).performClick();
        return shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void theMenuOpensFaqShareAndPrivacyAndMail() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.menu).performClick();
        MenuActivity menu = next(main, MenuActivity.class);
        assertEquals("Menu", title(menu));
        assertTrue(bannerShown(menu));
        menu.findViewById(R.id.imgfaq).performClick();
        assertEquals(Faq.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals("\nVPN Unblocker\n\nhttps://play.google.com/store/apps/details?id=com.vpn.unblocker",
                chosen(menu, R.id.imgshare).getStringExtra(Intent.EXTRA_TEXT));
        menu.findViewById(R.id.imgprivacy).performClick();
        assertEquals(menu.getString(R.string.privacy_policy_link), shadowOf(menu).getNextStartedActivity().getDataString());
        Intent mail = chosen(menu, R.id.imgabout);
        assertEquals("mailto:", mail.getDataString());
        assertEquals(menu.getString(R.string.dev_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // From here, a start that resolves to no activity throws, so the mail click takes the
        // no-app path and shows a toast.
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.findViewById(R.id.imgabout).performClick();
        assertEquals("No mail app found!!!", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.finish_activity).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theFaqShowsItsBannerOrHidesItOffline() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.menu).performClick();
        MenuActivity menu = next(main, MenuActivity.class);
        menu.findViewById(R.id.imgfaq).performClick();
        Faq faq = next(menu, Faq.class);
        assertEquals("Faq", title(faq));
        assertTrue(bannerShown(faq));
        faq.findViewById(R.id.finish_activity).performClick();
        assertTrue(faq.isFinishing());
        // While offline, the FAQ opened next hides its banner container.
        network(false);
        menu.findViewById(R.id.imgfaq).performClick();
        assertEquals(View.GONE, next(menu, Faq.class).findViewById(R.id.linearLyout).getVisibility());
    }

    @Test
    public void getPremiumFromTheMainScreenHasNoVideoAndGoesBackToMain() throws Exception {
        GetPremiumActivity premium = BillingTest.openPremium();
        assertEquals("Get Premium", title(premium));
        assertEquals(View.GONE, premium.findViewById(R.id.llRewardVideo).getVisibility());
        // When the premium screen is the task root, closing it starts MainActivity as well as
        // finishing.
        shadowOf(premium).setIsTaskRoot(true);
        premium.findViewById(R.id.finish_activity).performClick();
        assertTrue(premium.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVideoUnlocksTheLockedCountryAndSelectsItOnMain() throws Exception {
        MainActivity main = startMain();
        ServerActivity list = ServerListTest.openList(main);
        // Picking the locked gb entry opens the premium screen with the video option visible.
        ServerListTest.pick(list, "gb");
        GetPremiumActivity premium = next(list, GetPremiumActivity.class);
        View video = premium.findViewById(R.id.llRewardVideo);
        assertEquals(View.VISIBLE, video.getVisibility());
        // adLoading being false means no ad load is still pending when the video option is tapped.
        assertFalse(premium.adLoading);
        // After the video click the country is unlocked and selected on the main screen, and the
        // premium screen finishes.
        video.performClick();
        idle();
        assertFalse(premium.countryData.isLocked());
        assertEquals("gb", MainActivity.getSelectedCountry(main));
        assertTrue(premium.isFinishing());

        // While offline the ad cannot load, so the premium screen shows a toast instead.
        network(false);
        ServerActivity again = ServerListTest.openList(main);
        ServerListTest.pick(again, "jp");
        next(again, GetPremiumActivity.class);
        assertEquals("Unable to load ad. Please try again!", ShadowToast.getTextOfLatestToast());
    }
}
