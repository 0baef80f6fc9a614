// Stands in for the measurement library's one-value holder.
package com.google.android.gms.internal.measurement;

public final class ValueHolder {
    public final Object w;

    public ValueHolder(Object w) {
        this.w = w;
    }
}
