// Stands in for an executor's task handle and its future.
package n7;

public class TaskHandle {
    public final Object future;

    public TaskHandle(Object future) {
        this.future = future;
    }
}
