// Stands in for the billing library's connection listener.
package com.android.billingclient.api;

import dispatch.BillingResult;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
