// Stands in for the measurement library's one-value holder.
package com.google.android.gms.internal.measurement;

public final class p5 {
    public final Object w;

    public p5(Object w) {
        this.w = w;
    }
}
