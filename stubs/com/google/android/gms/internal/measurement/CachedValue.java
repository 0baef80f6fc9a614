// Stands in for a cached config value: a marks it invalid, e holds its source.
package com.google.android.gms.internal.measurement;

public class CachedValue {
    public final boolean a;
    public final Object e;

    public CachedValue(boolean a, Object e) {
        this.a = a;
        this.e = e;
    }
}
