// Stands in for the ads timing helper that records one timing.
package com.google.android.gms.internal.ads;

public final class TimingRecorder {
    public static void record(AdTimings tracker, String key, long millis) {
        tracker.timings.put(key, millis);
    }
}
