// Stands in for the media player: h1 marks the content as loaded, W0 dispatches its events.
package com.google.android.gms.internal.ads;

public final class pv1 {
    public boolean h1;
    public final vt1 W0;

    public pv1(vt1 dispatcher) {
        this.W0 = dispatcher;
    }
}
