// Stands in for a registry entry pointing at one config cache.
package com.google.android.gms.internal.measurement;

public class fc {
    public final mc a;

    public fc(mc a) {
        this.a = a;
    }
}
