// Stands in for the ads SDK's tagged success value of a future.
package com.google.android.gms.internal.ads;

public final class SuccessValue {
    public final int kind;
    public final Object value;

    public SuccessValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
