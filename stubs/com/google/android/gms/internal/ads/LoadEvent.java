// Stands in for the media player's load event, which names its media source.
package com.google.android.gms.internal.ads;

public final class LoadEvent {
    public final MediaSource mediaSource;

    public LoadEvent(MediaSource source) {
        this.mediaSource = source;
    }
}
