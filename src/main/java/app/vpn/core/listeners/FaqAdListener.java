/*
 * Ad listener for the Faq screen that overrides only load failure; every other AdListener event
 * keeps the base class's empty behaviour.
 */
package app.vpn.core.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velterel.xprofreevpnapp.activities.Faq;
import com.vpn.unblocker.R;

public class FaqAdListener extends AdListener {
    public final Faq activity;

    public FaqAdListener(Faq activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // With no banner, its container is hidden.
        activity.findViewById(R.id.linearLyout).setVisibility(View.GONE);
    }
}
