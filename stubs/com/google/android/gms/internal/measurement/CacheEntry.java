// Stands in for a registry entry pointing at one config cache.
package com.google.android.gms.internal.measurement;

public class CacheEntry {
    public final ValueCache cache;

    public CacheEntry(ValueCache cache) {
        this.cache = cache;
    }
}
