// Stands in for the tasks library's shared executors.
package tasks;

import exec.DirectExecutor;

public final class TaskRunners {
    public static final DirectExecutor DIRECT = new DirectExecutor();
}
