// Stands in for WorkManager's constraint tracking: starts a job on the dispatcher that reports to the listener.
package tracking;

import coroutines.BackgroundJob;
import coroutines.TaskDispatcher;
import model.WorkSpecRecord;

public final class ConstraintListeners {
    public static BackgroundJob listen(Object tracker, WorkSpecRecord spec, TaskDispatcher dispatcher, Object listener) {
        BackgroundJob job = new BackgroundJob(spec, listener);
        dispatcher.executor.execute(job);
        return job;
    }
}
