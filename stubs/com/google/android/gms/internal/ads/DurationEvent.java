// Stands in for the media player's posted event: hands the duration in ms to the dispatcher's listener.
package com.google.android.gms.internal.ads;

public final class DurationEvent implements Runnable {
    private final EventDispatcher dispatcher;
    private final long millis;

    public DurationEvent(EventDispatcher dispatcher, long millis) {
        this.dispatcher = dispatcher;
        this.millis = millis;
    }

    @Override
    public void run() {
        dispatcher.listener.accept(millis);
    }
}
