// Stands in for the work runtime's constraint tracker: e is the current state.
package u2;

public class ConstraintTracker {
    public Object e;

    public ConstraintTracker(Object e) {
        this.e = e;
    }
}
