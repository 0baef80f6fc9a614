// Stands in for the media player's handle to the player w.
package com.google.android.gms.internal.ads;

public final class PlayerHandle {
    public final Object w;

    public PlayerHandle(Object player) {
        this.w = player;
    }
}
