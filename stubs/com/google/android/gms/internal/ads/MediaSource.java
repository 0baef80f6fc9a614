// Stands in for the media player's media source: h is the load it waits for, playerHandle the player's handle.
package com.google.android.gms.internal.ads;

public final class MediaSource {
    public Object h;
    public PlayerHandle playerHandle;
}
