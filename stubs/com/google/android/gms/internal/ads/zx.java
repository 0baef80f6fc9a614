// Stands in for the media parser's data source over a byte buffer.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class zx {
    public final ByteBuffer w;

    public zx(ByteBuffer data) {
        this.w = data;
    }
}
