// Stands in for the work runtime's execution listener: onExecuted() when a work item finished.
package p2;

public interface ExecutionListener {
    void onExecuted(w2.WorkId id, boolean needsReschedule);
}
