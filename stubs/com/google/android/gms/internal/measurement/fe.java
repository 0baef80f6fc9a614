// Stands in for the upload request holder: w is its transport context.
package com.google.android.gms.internal.measurement;

public class fe {
    public final Object w;

    public fe(Object w) {
        this.w = w;
    }
}
