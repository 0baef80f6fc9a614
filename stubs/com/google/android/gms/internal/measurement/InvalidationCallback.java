// Stands in for the registered config invalidation callback: its notifier and its list of invalidation listeners.
package com.google.android.gms.internal.measurement;

public final class InvalidationCallback {
    public final Object notifier;
    public final Object listeners;

    public InvalidationCallback(Object notifier, Object listeners) {
        this.notifier = notifier;
        this.listeners = listeners;
    }
}
