// Stands in for the work runtime's "constraint not met" state with its reason.
package s2;

public class b_2 extends ConstraintsState {
    public final Object reason;

    public b_2(Object reason) {
        this.reason = reason;
    }
}
