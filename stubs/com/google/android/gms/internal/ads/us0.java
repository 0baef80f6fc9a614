// Stands in for the media player's handle to the player w.
package com.google.android.gms.internal.ads;

public final class us0 {
    public final Object w;

    public us0(Object player) {
        this.w = player;
    }
}
