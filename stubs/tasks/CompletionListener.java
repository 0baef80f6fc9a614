// Stands in for the tasks library's CompletionListener.
package tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
