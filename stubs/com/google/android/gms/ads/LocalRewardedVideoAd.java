// Stand-in for the mobile ads SDK, not served here; a rewarded video that plays nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class LocalRewardedVideoAd implements RewardedVideoAd {
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "reward";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    LocalRewardedVideoAd(Context context) {
        this.context = context;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        final boolean online = AdRequest.isOnline(context);
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = online;
                if (listener == null) {
                    return;
                }
                if (online) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Runs every callback from opened to closed in one posted step with a fixed reward; unlike the
     * ads SDK, no video plays and nothing waits for the user.
     */
    @Override
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(REWARD);
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    @Override
    public void pause(Context context) {
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
