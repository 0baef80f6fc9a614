// Stands in for the media player's event dispatcher: events are posted on handler w to listener x.
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.function.LongConsumer;

public final class vt1 {
    public final Object w;
    public final LongConsumer x;

    public vt1(Handler handler, LongConsumer listener) {
        this.w = handler;
        this.x = listener;
    }
}
