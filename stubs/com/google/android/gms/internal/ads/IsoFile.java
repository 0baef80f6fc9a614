// Stands in for the media parser's file: the boxes of its data source.
package com.google.android.gms.internal.ads;

public final class IsoFile extends BasicContainer {
    public IsoFile(ByteBufferDataSource source, BoxParser factory) {
        super(source, factory);
    }
}
