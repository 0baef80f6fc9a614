// Stands in for the notifier told that config values were invalidated.
package com.google.android.gms.internal.measurement;

public class zc {
    private final Runnable action;

    public zc(Runnable action) {
        this.action = action;
    }

    public void a() {
        action.run();
    }
}
