// Stands in for WorkManager's foreground dispatcher: tracked specs and their constraint jobs.
package foreground;

import coroutines.BackgroundJob;
import model.WorkSpecRecord;
import taskexec.WorkTaskExecutor;
import work.WorkProcessor;

import java.util.HashMap;
import java.util.Map;

public class ForegroundDispatcher {
    public final Manager workManager;
    public final WorkTaskExecutor taskExecutor;
    /**
     * A bare Object here, whereas WorkManager's foreground dispatcher holds a
     * WorkConstraintsTracker.
     */
    public final Object constraintsTracker = new Object();
    public final Object trackingLock = new Object();
    public final Map<String, WorkSpecRecord> trackedSpecs = new HashMap<>();
    public final Map<String, BackgroundJob> trackingJobs = new HashMap<>();

    public ForegroundDispatcher(WorkProcessor processor, WorkTaskExecutor taskExecutor) {
        this.workManager = new Manager(processor);
        this.taskExecutor = taskExecutor;
    }

    public static final class Manager {
        public final WorkProcessor processor;

        Manager(WorkProcessor processor) {
            this.processor = processor;
        }
    }
}
