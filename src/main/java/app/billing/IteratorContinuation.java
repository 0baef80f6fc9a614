/*
 * n() stores the value it is resumed with, sets the top bit of resultFlags and calls
 * BillingManager.refreshPurchases again with this object, whose fields that method reads.
 */
package app.billing;

import java.util.Iterator;

/** Continuation state for BillingManager.refreshPurchases. */
public final class IteratorContinuation extends e9.c_2 {

    public final BillingManager owner;
    public Object value;
    public Object current;
    public Iterator iterator;
    public int resultFlags;

    public IteratorContinuation(BillingManager owner, e9.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object n(Object obj) {
        this.value = obj;
        resultFlags |= Integer.MIN_VALUE;
        return BillingManager.refreshPurchases(owner, (e9.c_2)this);
    }
}
