// Stands in for a measurement flag factory: w caches the flags by slot, x holds the flag store.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class FlagFactory {
    public final Object w;
    public final Object x;

    public FlagFactory(Object w, Object x) {
        this.w = w;
        this.x = x;
    }

    static FlagFactory of(int slots) {
        return new FlagFactory(new AtomicReferenceArray<ConfigFlag>(slots), new ValueHolder(ConfigSource.STORE));
    }

    private ConfigFlag flag(int slot, String name, Object defaultValue) {
        AtomicReferenceArray<ConfigFlag> cache = (AtomicReferenceArray<ConfigFlag>) w;
        if (cache.get(slot) == null) {
            cache.compareAndSet(slot, null, new ConfigFlag(name, (ConfigSource) ((ValueHolder) x).value, defaultValue));
        }
        return cache.get(slot);
    }

    public ConfigFlag f(int slot, long defaultValue, String name) {
        return flag(slot, name, defaultValue);
    }

    public ConfigFlag h(int slot, String name, String defaultValue) {
        return flag(slot, name, defaultValue);
    }

    public ConfigFlag b(int slot, String name, boolean defaultValue) {
        return flag(slot, name, defaultValue);
    }
}
