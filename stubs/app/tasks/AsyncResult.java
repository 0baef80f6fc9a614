// Stands in for Play services' Task under another name: the tasks library's task, completed with a result.
package app.tasks;

import tasks.PendingTask;

public final class AsyncResult extends PendingTask {
    public AsyncResult(Object result) {
        setResult(result);
    }
}
