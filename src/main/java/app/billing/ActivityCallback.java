package app.billing;

import com.bloketech.lockwatch.PaywallActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import common.AppUtils;

/** Kind 1: the paywall's rewarded-ad reward, which adds ad credit; the paywall then leads on when the ad closes. */
public final class ActivityCallback implements OnUserEarnedRewardListener {
    /** Days of protection one watched ad earns. */
    public static final int AD_CREDIT_DAYS = 1;
    public final int kind;
    public final PaywallActivity activity;

    public ActivityCallback(int kind, PaywallActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward() {
        AppLog.event("paywall_ad_reward_earned");
        AppUtils.addAdCredit(activity, AD_CREDIT_DAYS);
        activity.navigateOnAdDismiss = true;
    }
}
