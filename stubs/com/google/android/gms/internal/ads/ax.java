// Stands in for the ads SDK's ad-event sink: keeps the events handed to it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class ax {
    public final List<cb_2> events = new ArrayList<>();

    public void d(cb_2 event) {
        events.add(event);
    }
}
