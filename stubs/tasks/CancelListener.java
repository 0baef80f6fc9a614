// Stands in for the tasks library's CancelListener.
package tasks;

public interface CancelListener {
    void onCanceled();
}
