/*
 * Drives the rewarded video on the Get Premium screen: a reward only sets a pending flag. Closing
 * the ad with that flag set unlocks the screen's country and hands it to MainActivity. The two
 * steps depend on the ad reporting onRewarded before onRewardedVideoAdClosed; a close reported
 * first finds no pending reward.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.velterel.xprofreevpnapp.activities.GetPremiumActivity;
import com.velterel.xprofreevpnapp.activities.MainActivity;

/**
 * Every callback clears the ad-loading flag, so loading ends however the ad finishes.
 */
public class PremiumRewardedAdListener implements RewardedVideoAdListener {
    public final GetPremiumActivity activity;

    public PremiumRewardedAdListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward is only recorded here; the country is unlocked once the ad is closed.
        GetPremiumActivity.setAdLoading(activity,false);
        GetPremiumActivity.setPendingReward(activity, true);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        GetPremiumActivity.setAdLoading(activity, false);
        // Closing without a reward leaves the country locked.
        if (GetPremiumActivity.hasPendingReward(activity)) {
            GetPremiumActivity.getCountryData(activity).setLocked(false);
            // MainActivity.instance is a WeakReference set in MainActivity.onCreate, so get()
            // returns null if that activity was never created or has been collected.
            MainActivity mainActivity = MainActivity.instance.get();
            // With no MainActivity available, the country stays unlocked but is not selected, and
            // this screen stays open.
            if (null != mainActivity) {
                // The ServerItem that was just unlocked is passed on, so selectCountry records it
                // as the selected country and requests its servers.
                mainActivity.selectCountry(GetPremiumActivity.getCountryData(activity));
                activity.finish();
            }
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        GetPremiumActivity.setAdLoading(activity,false);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        GetPremiumActivity.setAdLoading(activity, false);
        // The user sees a short toast; errorCode is not shown.
        Toast.makeText(activity.getBaseContext(), "Unable to load ad. Please try again!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        GetPremiumActivity.setAdLoading(activity,false);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        GetPremiumActivity.setAdLoading(activity,false);
    }

    @Override
    public void onRewardedVideoStarted() {
        GetPremiumActivity.setAdLoading(activity, false);
    }

    @Override
    public void onRewardedVideoCompleted() {
        GetPremiumActivity.setAdLoading(activity, false);
    }
}
