package app.billing;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

/** Minimal copy for the main screen (the paywall work owns the full one): the subscription state, from the stored premium flag. */
public final class BillingManager {
    public final Context context;
    public final CompletableFuture<Boolean> premiumState = new CompletableFuture<>();

    public BillingManager(Context context) {
        this.context = context;
        premiumState.complete(AppLog.preferences(context).getBoolean("hasPremiumFeatures", false));
    }
}
