// Stands in for the billing library's listener for purchases made in the purchase flow.
package com.android.billingclient.api;

import dispatch.BillingResult;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
