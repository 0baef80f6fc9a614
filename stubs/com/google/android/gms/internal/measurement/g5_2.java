// Stands in for a measurement holder of two values (w and x).
package com.google.android.gms.internal.measurement;

public class g5_2 {
    public final Object w;
    public final Object x;

    public g5_2(Object w, Object x) {
        this.w = w;
        this.x = x;
    }
}
