// Stands in for a work-runtime start token (the work item a processor is asked to start).
package p2;

public class StartStopToken {
    public final String id;

    public StartStopToken(String id) {
        this.id = id;
    }
}
