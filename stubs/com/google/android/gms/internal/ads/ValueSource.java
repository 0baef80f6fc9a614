// Stands in for a config value's source and its state code.
package com.google.android.gms.internal.ads;

public class ValueSource {
    public final int state;

    public ValueSource(int state) {
        this.state = state;
    }
}
