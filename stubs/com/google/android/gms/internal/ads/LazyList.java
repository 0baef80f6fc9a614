// Stands in for the media parser's lazily filled box list; containers here read all boxes at once, so it holds them.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class LazyList extends ArrayList {
    public LazyList(List boxes, BasicContainer container) {
        super(boxes);
    }
}
