// Stands in for the tasks library's unchecked wrapper of a failed task's exception.
package tasks;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
