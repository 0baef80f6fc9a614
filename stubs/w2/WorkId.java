// Stands in for the work runtime's work id.
package w2;

public class WorkId {
    public final String id;

    public WorkId(String id) {
        this.id = id;
    }
}
