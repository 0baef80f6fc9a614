// Stands in for WorkManager's work spec: its id and constraints.
package model;

import constraints.WorkConstraints;

public class WorkSpecRecord {
    public final String id;
    public final WorkConstraints constraints;

    public WorkSpecRecord(String id, WorkConstraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
