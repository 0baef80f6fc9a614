package app.billing;

import com.android.billingclient.api.ProductDetails;

/** One subscription offered on the paywall, as BillingManager reads it from the store. */
public final class SubscriptionPlan {
    public final ProductDetails product;
    public final boolean annual;
    /** The localized billing period ("month", "year"), null when the store gave an unknown one. */
    public final String period;
    public final String price;
    public final int trialDays;

    public SubscriptionPlan(ProductDetails product, boolean annual, String period, String price, int trialDays) {
        this.product = product;
        this.annual = annual;
        this.period = period;
        this.price = price;
        this.trialDays = trialDays;
    }
}
