// Stands in for the coroutines library's CompletableDeferred: completed once, then holds its value.
package async;

public final class CompletableState {
    private boolean completed;
    private Object value;

    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        this.value = value;
        completed = true;
        return true;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    /** The value, or a FailedResult when completed with a failure; null before completion. */
    public synchronized Object getCompleted() {
        return value;
    }
}
