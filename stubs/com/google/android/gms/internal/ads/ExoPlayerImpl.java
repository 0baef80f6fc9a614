// Stands in for the media player: contentLoaded marks the content as loaded, eventDispatcher dispatches its events.
package com.google.android.gms.internal.ads;

public final class ExoPlayerImpl {
    public boolean contentLoaded;
    public final EventDispatcher eventDispatcher;

    public ExoPlayerImpl(EventDispatcher dispatcher) {
        this.eventDispatcher = dispatcher;
    }
}
