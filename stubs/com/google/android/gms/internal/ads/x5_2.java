// Stands in for the measurement session timer: x is its timeout job, b(...) ends its time at a moment.
package com.google.android.gms.internal.ads;

public final class x5_2 {
    public final Object x;
    public long endElapsedMillis;

    public x5_2(Object x) {
        this.x = x;
    }

    public void b(long elapsedMillis, boolean unusedA, boolean unusedB) {
        endElapsedMillis = elapsedMillis;
    }
}
