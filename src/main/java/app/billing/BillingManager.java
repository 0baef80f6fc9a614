package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.bloketech.lockwatch.R;

import app.library.version.TaggedWrapper;

import async.CompletableState;
import async.FailedResult;
import common.AppUtils;
import dispatch.BillingResult;
import result.Done;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

/**
 * The app's subscriptions: connects to the store, lists the plans, runs the purchase flow and keeps the
 * premium state (also stored as hasPremiumFeatures for when the store is unreachable).
 */
public final class BillingManager {
    public static final List<String> PRODUCT_IDS = Arrays.asList("premium_monthly", "premium_yearly");
    public final Context context;
    public final BillingClient client;
    /** Completed with Done once connected, or a FailedResult. */
    public final CompletableState setupState = new CompletableState();
    /** Completed with whether a subscription is active. */
    public final CompletableState premiumState = new CompletableState();
    /** Told whether a purchase made here left a subscription active. */
    public Consumer<Boolean> purchaseListener;

    public BillingManager(Context context) {
        this.context = context.getApplicationContext();
        this.client = new BillingClient(this.context, (result, purchases) -> onPurchasesUpdated(result, purchases));
    }

    /** Connects to the store; the setup callbacks complete setupState. */
    public void connect() {
        client.startConnection(setupCallbacks());
    }

    /** The store's setup callbacks: TaggedWrapper's billing callbacks around this manager. */
    public BillingClientStateListener setupCallbacks() {
        return new TaggedWrapper(0, this);
    }

    /** Connected: the owned purchases give the premium state. */
    public void onBillingReady() {
        refresh(premiumState::complete);
    }

    /** Hands the plans on once connected; an unreachable store gives an empty list. */
    public void queryPlans(Consumer<List<SubscriptionPlan>> consumer) {
        setupState.then(state -> {
            if (state instanceof FailedResult) {
                consumer.accept(new ArrayList<>());
                return;
            }
            client.queryProductDetailsAsync(PRODUCT_IDS, (result, products) -> {
                List<SubscriptionPlan> plans = new ArrayList<>();
                for (ProductDetails p : products) {
                    boolean annual = "P1Y".equals(p.billingPeriod);
                    String period = annual ? context.getString(R.string.subscription_period_year)
                            : "P1M".equals(p.billingPeriod) ? context.getString(R.string.subscription_period_month) : null;
                    plans.add(new SubscriptionPlan(p, annual, period, p.formattedPrice, p.freeTrialDays));
                }
                consumer.accept(plans);
            });
        });
    }

    public void launchPurchaseFlow(Activity activity, ProductDetails product) {
        BillingResult result = client.launchBillingFlow(activity, product);
        AppLog.info("BillingManager", "Purchase flow launched, response code = " + result.responseCode);
    }

    /** A finished purchase flow: the purchases are acknowledged and the new premium state is reported. */
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.responseCode != 0 || purchases == null) {
            AppLog.info("BillingManager", "Purchase flow ended, response code = " + result.responseCode);
            if (purchaseListener != null) purchaseListener.accept(false);
            return;
        }
        refresh(active -> {
            if (purchaseListener != null) purchaseListener.accept(active);
        });
    }

    private void refresh(Consumer<Boolean> consumer) {
        e9.c_2 done = new e9.c_2(null) {
            @Override
            public Object n(Object active) {
                consumer.accept((Boolean) active);
                return active;
            }
        };
        Object result = refreshPurchases(this, done);
        if (result != e9.c_2.SUSPENDED) done.n(result);
    }

    /**
     * Reads the owned purchases, acknowledges each new one and stores whether a subscription is active.
     * Suspends at the query (label 1) and at each acknowledgement (label 2); IteratorContinuation re-enters.
     */
    public static Object refreshPurchases(BillingManager manager, e9.c_2 completion) {
        IteratorContinuation state;
        if (completion instanceof IteratorContinuation && (((IteratorContinuation) completion).resultFlags & Integer.MIN_VALUE) != 0) {
            state = (IteratorContinuation) completion;
            state.resultFlags &= Integer.MAX_VALUE;
        } else {
            state = new IteratorContinuation(manager, completion);
        }
        if (state.resultFlags == 0) {
            state.resultFlags = 1;
            IteratorContinuation resumed = state;
            manager.client.queryPurchasesAsync((result, purchases) -> resumed.resume(purchases));
            return e9.c_2.SUSPENDED;
        }
        if (state.resultFlags == 1) {
            state.iterator = ((List) state.value).iterator();
            state.current = Boolean.FALSE;
        }
        Iterator it = state.iterator;
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            if (purchase.purchaseState != Purchase.PURCHASED) continue;
            state.current = Boolean.TRUE;
            if (!purchase.acknowledged) {
                state.resultFlags = 2;
                if (manager.acknowledgePurchase(purchase, state) == e9.c_2.SUSPENDED) return e9.c_2.SUSPENDED;
            }
        }
        boolean active = (Boolean) state.current;
        AppUtils.prefs(manager.context).edit().putBoolean("hasPremiumFeatures", active).apply();
        return active;
    }

    /** Acknowledges one purchase; suspends until the store answers, PurchaseContinuation re-enters with a null purchase. */
    public Object acknowledgePurchase(Purchase purchase, e9.c_2 completion) {
        PurchaseContinuation state;
        if (completion instanceof PurchaseContinuation && (((PurchaseContinuation) completion).resultFlags & Integer.MIN_VALUE) != 0) {
            state = (PurchaseContinuation) completion;
            state.resultFlags &= Integer.MAX_VALUE;
        } else {
            state = new PurchaseContinuation(this, completion);
        }
        if (state.resultFlags == 0) {
            state.purchase = purchase;
            state.resultFlags = 1;
            PurchaseContinuation resumed = state;
            client.acknowledgePurchase(purchase.purchaseToken, result -> resumed.resume(result));
            return e9.c_2.SUSPENDED;
        }
        int code = ((BillingResult) state.result).responseCode;
        AppLog.info("BillingManager", "Acknowledged " + state.purchase.productId + ", response code = " + code);
        return code == 0;
    }
}
