// Stands in for the work runtime's execution listener: b() when a work item finished.
package p2;

public interface ExecutionListener {
    void b(w2.WorkId id, boolean needsReschedule);
}
