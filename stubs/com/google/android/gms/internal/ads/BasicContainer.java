// Stands in for the media parser's box container: reads every box from its source into A.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class BasicContainer {
    /** Marks that a container's source is read to its end. */
    public static final Box EOF = new Box() {
    };

    public final ArrayList A = new ArrayList();
    public ByteBufferDataSource dataSource;
    /** The next box not yet read; EOF once the source is read to its end. */
    public Box lookahead;

    public BasicContainer(ByteBufferDataSource source, BoxParser factory) {
        this.dataSource = source;
        ByteBuffer b = source.buffer;
        while (b.remaining() >= 8) {
            long size = b.getInt() & 0xffffffffL;
            byte[] type = new byte[4];
            b.get(type);
            int header = 8;
            if (size == 1) {
                size = b.getLong();
                header = 16;
            } else if (size == 0) {
                size = b.remaining() + header;
            }
            ByteBuffer payload = b.slice();
            payload.limit((int) (size - header));
            b.position(b.position() + (int) (size - header));
            A.add(factory.createBox(new String(type, StandardCharsets.US_ASCII), payload));
        }
        this.lookahead = EOF;
    }
}
