// Stands in for the ads SDK's reward listener: called when the user earned the reward.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
