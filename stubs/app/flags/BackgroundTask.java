// Stands in for the measurement task run when the app goes to the background.
package app.flags;

public final class BackgroundTask {
    public final LifecycleListener listener;
    public final long elapsedMillis;
    public final long timestampMillis;

    public BackgroundTask(LifecycleListener listener, long elapsedMillis, long timestampMillis) {
        this.listener = listener;
        this.elapsedMillis = elapsedMillis;
        this.timestampMillis = timestampMillis;
    }
}
