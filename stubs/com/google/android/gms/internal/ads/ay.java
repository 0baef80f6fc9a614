// Stands in for the media parser's box factory: moov and mvhd are parsed, other boxes skipped.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class ay {
    public static final ay c = new ay();

    public qb createBox(String type, ByteBuffer payload) {
        switch (type) {
            case "moov":
                return new rb(new zx(payload), this);
            case "mvhd":
                return new sb(payload);
            default:
                return new qb() {
                };
        }
    }
}
