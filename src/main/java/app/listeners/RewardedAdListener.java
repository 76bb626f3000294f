/*
 * Listens to rewarded video ad events for SplashActivity and clears the activity's
 * reward-ad-requested flag on each of the eight events it receives. Only a load failure adds
 * visible feedback, a short toast asking the user to try again.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.velterel.xprofreevpnapp.activities.SplashActivity;

public class RewardedAdListener implements RewardedVideoAdListener {

    public final SplashActivity activity;

    public RewardedAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // A granted reward only clears the flag. The reward item is not read or recorded here.
        SplashActivity.setRewardAdRequested(activity, false);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        SplashActivity.setRewardAdRequested(activity, false);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        SplashActivity.setRewardAdRequested(activity, false);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        SplashActivity.setRewardAdRequested(activity, false);
        // errorCode is not examined, so every load failure shows the same message.
        Toast.makeText(activity.getBaseContext(), "Unable to load ad. Please try again!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        SplashActivity.setRewardAdRequested(activity, false);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        SplashActivity.setRewardAdRequested(activity, false);
    }

    @Override
    public void onRewardedVideoStarted() {
        SplashActivity.setRewardAdRequested(activity, false);
    }

    @Override
    public void onRewardedVideoCompleted() {
        SplashActivity.setRewardAdRequested(activity, false);
    }
}
