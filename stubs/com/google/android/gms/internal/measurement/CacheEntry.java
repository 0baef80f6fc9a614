// Stands in for a registry entry pointing at one config cache.
package com.google.android.gms.internal.measurement;

public class CacheEntry {
    public final ValueCache a;

    public CacheEntry(ValueCache a) {
        this.a = a;
    }
}
