// Stands in for WorkManager's processor: its running workers by work spec id.
package work;

import java.util.HashMap;
import java.util.Map;

public class WorkProcessor {
    public final Object runningLock = new Object();
    public final Map<String, WorkerRunner> running = new HashMap<>();

    public WorkerRunner findRunningWorker(String workSpecId) {
        return running.get(workSpecId);
    }
}
