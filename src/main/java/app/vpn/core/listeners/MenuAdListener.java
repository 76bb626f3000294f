/*
 * Ad listener for the menu screen that overrides only load failure; loaded, opened and closed
 * events keep AdListener's defaults, so the container stays visible unless loading fails.
 */
package app.vpn.core.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velterel.xprofreevpnapp.activities.MenuActivity;
import com.vpn.unblocker.R;

public class MenuAdListener extends AdListener {
    public final MenuActivity activity;

    public MenuAdListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // With no banner, its container is hidden.
        activity.findViewById(R.id.linearLyout).setVisibility(View.GONE);
    }
}
