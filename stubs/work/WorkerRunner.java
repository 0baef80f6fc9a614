// Stands in for WorkManager's runner of one work spec.
package work;

import model.WorkSpecRecord;

public class WorkerRunner {
    public final WorkSpecRecord spec;

    public WorkerRunner(WorkSpecRecord spec) {
        this.spec = spec;
    }
}
