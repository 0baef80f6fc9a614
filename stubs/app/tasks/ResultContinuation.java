// Stands in for Play services' success continuation: turns a task's result into the next task.
package app.tasks;

public interface ResultContinuation {
    AsyncResult toSuccessTask(Object result);
}
