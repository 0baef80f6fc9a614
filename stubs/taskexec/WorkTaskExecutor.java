// Stands in for WorkManager's task executor and its coroutine dispatcher.
package taskexec;

import coroutines.TaskDispatcher;

public class WorkTaskExecutor {
    public final Object dispatcher;

    public WorkTaskExecutor(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
