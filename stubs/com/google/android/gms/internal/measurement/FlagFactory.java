// Stands in for a measurement flag factory: flags caches the flags by slot, store holds the flag store.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class FlagFactory {
    public final Object flags;
    public final Object store;

    public FlagFactory(Object flags, Object store) {
        this.flags = flags;
        this.store = store;
    }

    static FlagFactory of(int slots) {
        return new FlagFactory(new AtomicReferenceArray<ConfigFlag>(slots), new ValueHolder(ConfigSource.STORE));
    }

    private ConfigFlag flag(int slot, String name, Object defaultValue) {
        AtomicReferenceArray<ConfigFlag> cache = (AtomicReferenceArray<ConfigFlag>) flags;
        if (cache.get(slot) == null) {
            cache.compareAndSet(slot, null, new ConfigFlag(name, (ConfigSource) ((ValueHolder) store).value, defaultValue));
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
