/*
 * n() stores the resumed value in result, sets the top bit of resultFlags and calls
 * acknowledgePurchase again with a null purchase argument and this object.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

/** Continuation state for BillingManager.acknowledgePurchase. */
public final class PurchaseContinuation extends e9.c_2 {

    public final BillingManager owner;
    public Object result;
    public Purchase purchase;
    public int resultFlags;

    public PurchaseContinuation(BillingManager owner, e9.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object n(Object obj) {
        result = obj;
        resultFlags |= Integer.MIN_VALUE;
        return owner.acknowledgePurchase(null, this);
    }
}
