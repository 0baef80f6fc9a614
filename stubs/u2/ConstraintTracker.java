// Stands in for the work runtime's constraint tracker and its current state.
package u2;

public class ConstraintTracker {
    public Object state;

    public ConstraintTracker(Object state) {
        this.state = state;
    }
}
