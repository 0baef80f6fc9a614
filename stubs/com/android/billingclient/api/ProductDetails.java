// Stands in for the billing library's subscription details: id, price, ISO billing period (P1M, P1Y) and free-trial days.
package com.android.billingclient.api;

public class ProductDetails {
    public final String productId;
    public final String formattedPrice;
    public final String billingPeriod;
    public final int freeTrialDays;

    public ProductDetails(String productId, String formattedPrice, String billingPeriod, int freeTrialDays) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
        this.billingPeriod = billingPeriod;
        this.freeTrialDays = freeTrialDays;
    }
}
