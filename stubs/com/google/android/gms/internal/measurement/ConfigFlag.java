// Stands in for a measurement flag: its stored override when one is set, else its default.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;
import app.flags.ValueSupplier;

public class ConfigFlag implements ValueSupplier {
    public final String name;
    public final ConfigSource source;
    public final Object defaultValue;

    public ConfigFlag(String name, ConfigSource source, Object defaultValue) {
        this.name = name;
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object get() {
        String stored = source.get(name);
        if (stored == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(stored);
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(stored);
        }
        if (defaultValue instanceof Double) {
            return Double.valueOf(stored);
        }
        return stored;
    }
}
