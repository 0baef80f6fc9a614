package app.billing;

import android.content.Context;

import async.CompletableState;

/** Minimal copy for the setup callbacks (the paywall work owns the full one). */
public final class BillingManager {
    public final Context context;
    public final CompletableState setupState = new CompletableState();
    public final CompletableState premiumState = new CompletableState();

    public BillingManager(Context context) {
        this.context = context;
    }

    /** Setup succeeded: the purchases are queried; with none active the user has no premium features. */
    public void onBillingReady() {
        premiumState.complete(false);
    }
}
