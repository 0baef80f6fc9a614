// Stands in for the work runtime's shared "constraints met" state.
package s2;

public class a_2 extends ConstraintsState {
    public static final a_2 a = new a_2();
}
