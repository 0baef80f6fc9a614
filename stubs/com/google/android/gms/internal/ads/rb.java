// Stands in for the media parser's movie box (moov).
package com.google.android.gms.internal.ads;

public final class rb extends uq1 implements qb {
    public rb(zx source, BoxParser factory) {
        super(source, factory);
    }
}
