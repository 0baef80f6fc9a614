// Stands in for the ads timing helper that records one timing.
package com.google.android.gms.internal.ads;

public final class b3_2 {
    public static void G(id0 tracker, String key, long millis) {
        tracker.timings.put(key, millis);
    }
}
