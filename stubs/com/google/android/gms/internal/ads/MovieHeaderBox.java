// Stands in for the media parser's movie header box (mvhd): G is the timescale, H the duration in its units.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class MovieHeaderBox implements Box {
    public final long G;
    public final long H;

    public MovieHeaderBox(ByteBuffer b) {
        int version = b.get() & 0xff;
        b.position(b.position() + 3);
        if (version == 1) {
            b.position(b.position() + 16);
            G = b.getInt() & 0xffffffffL;
            H = b.getLong();
        } else {
            b.position(b.position() + 8);
            G = b.getInt() & 0xffffffffL;
            H = b.getInt() & 0xffffffffL;
        }
    }
}
