// Stands in for the measurement library's memoized supplier of one instance.
package com.google.android.gms.internal.measurement;

public final class InstanceHolder {
    public final Object v;

    public InstanceHolder(Object v) {
        this.v = v;
    }
}
