// Stands in for the work runtime's shared "constraints met" state.
package s2;

public class ConstraintsMet extends ConstraintsState {
    public static final ConstraintsMet INSTANCE = new ConstraintsMet();
}
