// Stands in for the billing library's client: a local store that answers on the main thread. It offers what
// `catalog` lists (the monthly and yearly premium plans unless a test sets another), owns what `owned` lists,
// and the purchase flow is canceled (unpaid) unless `paying` is set.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dispatch.BillingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class BillingClient {
    public static final List<ProductDetails> catalog = new ArrayList<>(Arrays.asList(
            new ProductDetails("premium_monthly", "$2.99", "P1M", 0),
            new ProductDetails("premium_yearly", "$19.99", "P1Y", 0)));
    public static final List<Purchase> owned = new ArrayList<>();
    public static boolean paying;
    /** Response code of the connection setup. */
    public static int setupResponse;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        int code = setupResponse;
        // Unlike the library, setup contacts no store: it posts the static setupResponse, 0 unless
        // a test sets another.
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(code)));
    }

    public void queryProductDetailsAsync(List<String> productIds, BiConsumer<BillingResult, List<ProductDetails>> callback) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails p : catalog) if (productIds.contains(p.productId)) found.add(p);
        main.post(() -> callback.accept(new BillingResult(0), found));
    }

    public void queryPurchasesAsync(BiConsumer<BillingResult, List<Purchase>> callback) {
        List<Purchase> copy = new ArrayList<>(owned);
        main.post(() -> callback.accept(new BillingResult(0), copy));
    }

    /**
     * Unlike the library's call with BillingFlowParams, this takes the product itself and finishes
     * at once: a new owned purchase when paying, else response 1 with null purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, ProductDetails product) {
        if (paying) {
            Purchase purchase = new Purchase(product.productId, "token-" + owned.size(), Purchase.PURCHASED);
            owned.add(purchase);
            List<Purchase> bought = new ArrayList<>();
            bought.add(purchase);
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(0), bought));
        } else {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(1), null));
        }
        return new BillingResult(0);
    }

    public void acknowledgePurchase(String purchaseToken, Consumer<BillingResult> callback) {
        for (Purchase p : owned) if (p.purchaseToken.equals(purchaseToken)) p.acknowledged = true;
        main.post(() -> callback.accept(new BillingResult(0)));
    }
}
