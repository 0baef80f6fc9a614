// Stands in for the work runtime's constraint tracker: e is the current state.
package u2;

public class a_2 {
    public Object e;

    public a_2(Object e) {
        this.e = e;
    }
}
