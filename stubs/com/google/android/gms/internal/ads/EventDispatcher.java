// Stands in for the media player's event dispatcher: events are posted on handler w to the listener.
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.function.LongConsumer;

public final class EventDispatcher {
    public final Object w;
    public final LongConsumer listener;

    public EventDispatcher(Handler handler, LongConsumer listener) {
        this.w = handler;
        this.listener = listener;
    }
}
