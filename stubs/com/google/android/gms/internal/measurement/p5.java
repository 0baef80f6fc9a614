// Stands in for a measurement holder of one value (a payload, a map or a counter).
package com.google.android.gms.internal.measurement;

public class p5 {
    public final Object w;

    public p5(Object w) {
        this.w = w;
    }
}
