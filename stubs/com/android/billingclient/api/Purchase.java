// Stands in for the billing library's purchase.
package com.android.billingclient.api;

public class Purchase {
    public static final int PURCHASED = 1;
    public final String productId;
    public final String purchaseToken;
    public final int purchaseState;
    /**
     * Unlike the library's read-only isAcknowledged(), this is a public field that the stub client
     * sets.
     */
    public boolean acknowledged;

    public Purchase(String productId, String purchaseToken, int purchaseState) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }
}
