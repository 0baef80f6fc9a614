// Stands in for the media parser's data source over a byte buffer.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class ByteBufferDataSource {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer data) {
        this.buffer = data;
    }
}
