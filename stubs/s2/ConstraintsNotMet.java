// Stands in for the work runtime's "constraint not met" state with its reason.
package s2;

public class ConstraintsNotMet extends ConstraintsState {
    public final Object reason;

    public ConstraintsNotMet(Object reason) {
        this.reason = reason;
    }
}
