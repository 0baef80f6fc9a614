// Stands in for the media player's posted event: hands the duration in ms to the dispatcher's listener.
package com.google.android.gms.internal.ads;

public final class uu1 implements Runnable {
    private final vt1 dispatcher;
    private final long millis;

    public uu1(vt1 dispatcher, long millis) {
        this.dispatcher = dispatcher;
        this.millis = millis;
    }

    @Override
    public void run() {
        dispatcher.x.accept(millis);
    }
}
