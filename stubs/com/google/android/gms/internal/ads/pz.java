// Stands in for the maps view's lifecycle helper: queues lifecycle steps until the map delegate exists.
package com.google.android.gms.internal.ads;

import com.google.android.gms.maps.MapView;

import java.util.LinkedList;

public final class pz {
    /** The map delegate, once created. */
    public Object w;
    /** Lifecycle steps waiting for the delegate. */
    public final LinkedList x = new LinkedList();

    public pz(MapView view) {
    }
}
