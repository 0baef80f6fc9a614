// Stands in for a cached config value, marked invalid or not, and its source.
package com.google.android.gms.internal.measurement;

public class CachedValue {
    public final boolean invalid;
    public final Object source;

    public CachedValue(boolean invalid, Object source) {
        this.invalid = invalid;
        this.source = source;
    }
}
