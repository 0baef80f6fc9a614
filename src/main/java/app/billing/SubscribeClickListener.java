package app.billing;

import android.view.View;

import com.bloketech.lockwatch.PaywallActivity;

/**
 * Click listener for the Subscribe buttons. Records the analytics event and
 * the external-flow flag, then starts the purchase flow for its plan.
 */
public final class SubscribeClickListener implements View.OnClickListener {

    public final PaywallActivity activity;
    public final boolean annual;
    public final SubscriptionPlan entry;

    public SubscribeClickListener(PaywallActivity activity, boolean annual, SubscriptionPlan entry) {
        this.activity = activity;
        this.annual = annual;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        AppLog.event(annual
                ? "paywall_subscribe_annual_tapped"
                : "paywall_subscribe_monthly_tapped");
        // Set before the purchase flow launches, so the flag is already true when the billing
        // screen opens.
        activity.launchingExternalUi = true;
        activity.billing.launchPurchaseFlow(activity, entry.product);
    }
}
