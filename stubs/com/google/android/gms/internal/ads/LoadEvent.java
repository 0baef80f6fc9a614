// Stands in for the media player's load event: b is its media source.
package com.google.android.gms.internal.ads;

public final class LoadEvent {
    public final MediaSource b;

    public LoadEvent(MediaSource source) {
        this.b = source;
    }
}
