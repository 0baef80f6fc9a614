// Stands in for the measurement library's one-value holder.
package com.google.android.gms.internal.measurement;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
