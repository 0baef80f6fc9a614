// Stands in for the media parser's box factory: moov and mvhd are parsed, other boxes skipped.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class BoxParser {
    public static final BoxParser INSTANCE = new BoxParser();

    public Box createBox(String type, ByteBuffer payload) {
        switch (type) {
            case "moov":
                return new MovieBox(new ByteBufferDataSource(payload), this);
            case "mvhd":
                return new MovieHeaderBox(payload);
            default:
                return new Box() {
                };
        }
    }
}
