// Stands in for the Firebase runtime's clock: a source of elapsed time.
package app.rpc;

public interface TimeSource {
    long elapsedRealtimeMillis();
}
