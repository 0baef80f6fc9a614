// Stands in for an ads flag: CONTENT_FETCHING tells whether content fetching is on.
package com.google.android.gms.internal.ads;

public final class AdFlag {
    public static final AdFlag CONTENT_FETCHING = new AdFlag(true);

    public Object value;

    public AdFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
