// Stands in for the media parser's file: the boxes of its data source.
package com.google.android.gms.internal.ads;

public final class pb extends uq1 {
    public pb(zx source, BoxParser factory) {
        super(source, factory);
    }
}
