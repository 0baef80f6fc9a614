// Stands in for an ads flag: b tells whether content fetching is on.
package com.google.android.gms.internal.ads;

public final class yl {
    public static final yl b = new yl(true);

    public Object value;

    public yl(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
