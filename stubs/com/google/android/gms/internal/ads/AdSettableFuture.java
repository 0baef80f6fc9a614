// Stands in for the ads SDK's settable future: set is open to any caller.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;

public class AdSettableFuture extends AbstractFuture<Object> {
    public final boolean set(Object value) {
        return super.set(value);
    }
}
