// Stands in for the media player: h1 marks the content as loaded, W0 dispatches its events.
package com.google.android.gms.internal.ads;

public final class ExoPlayerImpl {
    public boolean h1;
    public final EventDispatcher W0;

    public ExoPlayerImpl(EventDispatcher dispatcher) {
        this.W0 = dispatcher;
    }
}
