// Stands in for the work runtime's execution listener: b() when a work item finished.
package p2;

public interface b_2 {
    void b(w2.j_2 id, boolean needsReschedule);
}
