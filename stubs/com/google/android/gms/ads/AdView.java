// Stand-in for the mobile ads SDK, not served here; a grey "Ad" placeholder that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFF9E9E9E);
        setTextColor(0xFF212121);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setWidth(Math.round(size.widthDp * density));
        setHeight(Math.round(size.heightDp * density));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Only reports loaded when online, else a network error; unlike the ads SDK, no ad is fetched
     * or shown.
     */
    public void loadAd(AdRequest request) {
        final boolean online = AdRequest.isOnline(getContext());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (online) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }
}
