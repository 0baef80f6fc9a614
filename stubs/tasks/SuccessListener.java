// Stands in for the tasks library's SuccessListener.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
