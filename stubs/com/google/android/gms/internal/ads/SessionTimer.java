// Stands in for the measurement session timer: x is its timeout job, b(...) ends its time at a moment.
package com.google.android.gms.internal.ads;

public final class SessionTimer {
    public final Object x;
    public long endElapsedMillis;

    public SessionTimer(Object x) {
        this.x = x;
    }

    public void b(long elapsedMillis, boolean unusedA, boolean unusedB) {
        endElapsedMillis = elapsedMillis;
    }
}
