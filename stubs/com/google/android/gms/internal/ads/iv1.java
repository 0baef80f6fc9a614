// Stands in for the media player's load event: b is its media source.
package com.google.android.gms.internal.ads;

public final class iv1 {
    public final mv1 b;

    public iv1(mv1 source) {
        this.b = source;
    }
}
