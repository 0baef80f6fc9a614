// Stands in for the measurement session timer and its timeout job: end(...) ends its time at a moment.
package com.google.android.gms.internal.ads;

public final class SessionTimer {
    public final Object timeoutJob;
    public long endElapsedMillis;

    public SessionTimer(Object timeoutJob) {
        this.timeoutJob = timeoutJob;
    }

    public void end(long elapsedMillis, boolean unusedA, boolean unusedB) {
        endElapsedMillis = elapsedMillis;
    }
}
