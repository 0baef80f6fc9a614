// Stands in for a work-runtime start-stop token (the work item a launcher is asked to start or stop).
package p2;

public class StartStopToken {
    public final String id;

    public StartStopToken(String id) {
        this.id = id;
    }
}
