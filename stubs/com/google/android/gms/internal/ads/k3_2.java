// Stands in for a config value's source; a is its state code.
package com.google.android.gms.internal.ads;

public class k3_2 {
    public final int a;

    public k3_2(int a) {
        this.a = a;
    }
}
