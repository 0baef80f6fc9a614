// Stands in for the ads SDK's settable future; y1 sets its value.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;

public class go1 extends AbstractFuture<Object> {
    public final boolean y1(Object value) {
        return set(value);
    }
}
