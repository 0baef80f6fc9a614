// Stands in for the ads SDK's tagged failure value of a future.
package com.google.android.gms.internal.ads;

public final class FailureValue {
    public final int kind;
    public final Object value;

    public FailureValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
