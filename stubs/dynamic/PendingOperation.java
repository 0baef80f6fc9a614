// Stands in for Play services' operation queued until a lifecycle delegate exists.
package dynamic;

public interface PendingOperation {
    void run();
}
