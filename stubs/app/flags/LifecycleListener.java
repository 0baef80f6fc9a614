// Stands in for the measurement activity-lifecycle listener of a session tracker.
package app.flags;

public final class LifecycleListener {
    public final Object owner;

    public LifecycleListener(Object owner) {
        this.owner = owner;
    }
}
