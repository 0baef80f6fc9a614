// Stands in for a work-runtime start token (the work item a processor is asked to start).
package p2;

public class i_2 {
    public final String id;

    public i_2(String id) {
        this.id = id;
    }
}
