// Stands in for a config cache: REGISTRY holds the caches by key, clearable says whether its value is cleared in place, clearedCount counts cleared values.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ValueCache {
    public static final ValueHolder REGISTRY = new ValueHolder(new ConcurrentHashMap<String, CacheEntry>());
    public boolean clearable;
    public CachedValue value;
    public Expiry expiry = () -> false;
    public final ValueHolder clearedCount = new ValueHolder(new AtomicInteger());

    public interface Expiry {
        boolean isExpired();
    }
}
