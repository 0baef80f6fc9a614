// Stands in for the tasks library's FailureListener.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
