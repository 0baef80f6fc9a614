// Stands in for the notifier told that config values were invalidated.
package com.google.android.gms.internal.measurement;

public class InvalidationNotifier {
    private final Runnable action;

    public InvalidationNotifier(Runnable action) {
        this.action = action;
    }

    public void notifyInvalidated() {
        action.run();
    }
}
