// Stands in for the media player's handle to the player.
package com.google.android.gms.internal.ads;

public final class PlayerHandle {
    public final Object player;

    public PlayerHandle(Object player) {
        this.player = player;
    }
}
