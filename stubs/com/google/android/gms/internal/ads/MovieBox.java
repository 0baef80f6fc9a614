// Stands in for the media parser's movie box (moov).
package com.google.android.gms.internal.ads;

public final class MovieBox extends BasicContainer implements Box {
    public MovieBox(ByteBufferDataSource source, BoxParser factory) {
        super(source, factory);
    }
}
