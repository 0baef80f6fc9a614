// Stands in for the ads SDK's tagged success value of a future.
package com.google.android.gms.internal.ads;

public final class qw0 {
    public final int kind;
    public final Object value;

    public qw0(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
