// Stand-in for the mobile ads SDK, not served here; called members only.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
