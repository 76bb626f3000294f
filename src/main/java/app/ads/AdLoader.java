/*
 * Creates a standard banner AdView for the given activity, inserts it into a container at a chosen
 * child position, and starts loading it with an empty AdRequest; the caller's listener receives
 * the load outcome.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdLoader {
    public static final String BANNER_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private AdLoader() {
    }

    public static void loadBannerAd(Activity activity, ViewGroup container, int index, AdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.setAdListener(listener);
        // The view is attached before loadAd, so it already holds its slot in the container while
        // the ad loads.
        container.addView(adView, index);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
