// Stands in for a config cache; i is the shared registry of caches by key, g counts cleared values.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ValueCache {
    public static final ValueHolder i = new ValueHolder(new ConcurrentHashMap<String, CacheEntry>());
    public boolean e;
    public CachedValue a;
    public Expiry h = () -> false;
    public final ValueHolder g = new ValueHolder(new AtomicInteger());

    public interface Expiry {
        boolean x();
    }
}
