// Stands in for the media parser's lazily filled box list; containers here read all boxes at once, so it holds them.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class xq1 extends ArrayList {
    public xq1(List boxes, uq1 container) {
        super(boxes);
    }
}
