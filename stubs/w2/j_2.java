// Stands in for the work runtime's work id.
package w2;

public class j_2 {
    public final String id;

    public j_2(String id) {
        this.id = id;
    }
}
