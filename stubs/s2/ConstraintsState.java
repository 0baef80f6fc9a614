// Stands in for the work runtime's constraint state.
package s2;

public abstract class ConstraintsState {
}
