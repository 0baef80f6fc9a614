// Stands in for the ads SDK's ad-event sink: keeps the events handed to it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdEventSink {
    public final List<AdEvent> events = new ArrayList<>();

    public void add(AdEvent event) {
        events.add(event);
    }
}
