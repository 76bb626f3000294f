/*
 * Helpers the tests share. startMain prepares the device and walks from the splash to the main
 * screen, and next follows a started intent to the expected activity. network sets connectivity
 * and alert reads the latest dialog.
 */
package com.velterel.xprofreevpnapp.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import start.AppStart;

// Test helpers: the app started as a user starts it, and what the screens show.
class AppRun {
    /**
     * Holds the controller of the screen built most recently, so a test can drive its lifecycle,
     * for example by pausing it.
     */
    static ActivityController<? extends Activity> last;

    static MainActivity startMain() throws Exception {
        AppStart.prepareDevice();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return next(splash, MainActivity.class);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // This fails the test when the started activity is of another class. The screen is then
        // built from that same intent, so its extras arrive.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        last = Robolectric.buildActivity(type, intent).setup();
        T screen = type.cast(last.get());
        idle();
        return screen;
    }

    static void idle() {
        // This runs only tasks that are already due; delayed posts need idleFor to advance the
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void network(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting no active network info means offline; otherwise the device has a connected Wi-Fi
        // network.
        shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
