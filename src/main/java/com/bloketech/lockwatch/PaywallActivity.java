package com.bloketech.lockwatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.ActivityCallback;
import app.billing.AdLoadCallback;
import app.billing.AppLog;
import app.billing.BillingManager;
import app.billing.PaywallResultConsumer;
import app.billing.SubscribeClickListener;
import app.billing.SubscriptionPlan;

import com.google.android.gms.internal.ads.kv;

import common.AppUtils;

/** The paywall: the subscription plans, and a rewarded ad that earns more ad credit. */
public class PaywallActivity extends AppCompatActivity {
    public static final String AD_UNIT = "paywall_rewarded";
    /** Counts the paywalls opened in this process. */
    public static int sessionId;
    public BillingManager billing;
    public View rootView;
    public View annualPlanCard;
    public View monthlyPlanCard;
    public kv rewardedAd;
    public boolean adLoading;
    /** The user asked for the ad before it had loaded. */
    public boolean showAdWhenLoaded;
    /** Set by the reward: closing the ad leads on into the app. */
    public boolean navigateOnAdDismiss;
    /** The store's or the ad's screen is about to cover this one. */
    public boolean launchingExternalUi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywall);
        sessionId++;
        rootView = findViewById(R.id.paywallRoot);
        annualPlanCard = findViewById(R.id.annualPlanCard);
        monthlyPlanCard = findViewById(R.id.monthlyPlanCard);
        findViewById(R.id.watchAdButton).setOnClickListener(v -> watchAd());
        showCredit();
        AppLog.event("paywall_shown");
        billing = new BillingManager(this);
        billing.purchaseListener = new PaywallResultConsumer(this, 0);
        billing.queryPlans(new PaywallResultConsumer(this, 1));
        billing.connect();
        loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        launchingExternalUi = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!launchingExternalUi && !isFinishing()) AppLog.event("paywall_left");
    }

    public void loadAd() {
        adLoading = true;
        kv.load(this, AD_UNIT, new AdLoadCallback(this));
    }

    /** Shows the ad, or asks for it to be shown once loaded. */
    public void watchAd() {
        AppLog.event("paywall_watch_ad_tapped");
        if (rewardedAd != null) {
            launchingExternalUi = true;
            rewardedAd.b(this, new ActivityCallback(1, this));
            return;
        }
        showAdWhenLoaded = true;
        showAdLoading(true);
        if (!adLoading) loadAd();
    }

    public void showAdLoading(boolean loading) {
        findViewById(R.id.adProgress).setVisibility(loading ? View.VISIBLE : View.GONE);
        findViewById(R.id.watchAdButton).setEnabled(!loading);
    }

    private void showCredit() {
        TextView credit = findViewById(R.id.adCreditText);
        long days = AppUtils.adCredits(this);
        credit.setText(getResources().getQuantityString(R.plurals.paywall_ad_credit, (int) days, days));
    }

    public void showPlanTitle(TextView title, SubscriptionPlan plan) {
        if (plan.price != null && plan.period != null) {
            title.setText(getString(R.string.subscription_card_title_paid, plan.price, plan.period));
        } else {
            title.setText(R.string.subscription_card_title);
        }
    }

    public void setPlanCardVisible(View card, boolean visible) {
        card.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fills a plan card; without a plan it shows the plan as not available. */
    public void bindPlanCard(View card, SubscriptionPlan plan, boolean annual) {
        ((TextView) card.findViewById(R.id.planName)).setText(annual ? R.string.subscription_plan_annual : R.string.subscription_plan_monthly);
        TextView price = card.findViewById(R.id.planPrice);
        View subscribe = card.findViewById(R.id.planSubscribe);
        subscribe.setEnabled(plan != null);
        if (plan == null) {
            price.setText(R.string.subscription_plan_unavailable);
            subscribe.setOnClickListener(null);
            return;
        }
        price.setText(plan.price == null ? "" : plan.period == null ? plan.price
                : getString(R.string.subscription_plan_price, plan.price, plan.period));
        subscribe.setOnClickListener(new SubscribeClickListener(this, annual, plan));
    }

    public void onPurchaseConfirmed() {
        AppLog.event("paywall_purchase_confirmed");
        navigateNext();
    }

    /** Leads on into the app's main screen and closes the paywall. */
    public void navigateNext() {
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    /** The ad closed without leading on: shows the credit and loads the next ad. */
    public void refreshAfterAd() {
        showCredit();
        loadAd();
    }
}
