/*
 * start follows the path the launcher would take. prepareDevice first makes the billing bind
 * resolvable and points the IP lookup at IpEchoServer. Then each activity is built from the intent
 * the previous one started, given time to settle, drawn and saved. The loop ends on the first
 * screen that starts no further activity.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import ipecho.IpEchoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, from the manifest's launcher activity, on a Robolectric device with
 * the Play Store's billing service and the local IP-echo service, until the splash has handed over to
 * the main screen; prints each screen shown and saves it as target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = prepareDevice();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen;
        do {
            // setup() drives the activity through create, start and resume to visible; asSubclass
            // throws if the named class is not an Activity.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Because the condition is never met, settle runs all 50 rounds, about 5 s, so answers
            // from the billing and IP services can arrive before the screen is drawn.
            settle(() -> false);
            save(screen);
            // This takes and consumes the intent the screen started; null ends the loop.
            intent = shadowOf(screen).getNextStartedActivity();
        } while (intent != null);
    }

    // The device the app runs on: the Play Store's billing service installed, the IP-echo setting on 127.0.0.1.
    public static Application prepareDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        packages.addServiceIfNotPresent(store);
        // Without this filter, the billing bind intent would resolve to no service.
        packages.addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // This is the key loadServerIp reads, so the main screen asks the local echo service for
        // its IP.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ip_service_url", IpEchoServer.url()).apply();
        return app;
    }

    public interface Condition {
        boolean met();
    }

    // Runs the main looper until the condition holds or 5 s have passed (answers from other threads arrive meanwhile).
    public static boolean settle(Condition condition) throws InterruptedException {
        // Each round idles, checks and then sleeps 100 ms, for at most about 5 s. The check comes
        // after idle so that work posted meanwhile runs first, and the first round that finds the
        // condition met returns true.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    static void save(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The size comes from the laid-out decor view; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file is named after the simple class name, so a class shown twice overwrites its
        // earlier image.
        System.out.println("Screen shown: " + screen.getClass().getSimpleName() + " (" + file + ")");
    }
}
