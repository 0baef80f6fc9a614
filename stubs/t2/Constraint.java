// Stands in for the work runtime's constraint: d() tells whether a state blocks it, c() gives the reason.
package t2;

public class Constraint {
    public final Object blocking;
    public final Object reason;

    public Constraint(Object blocking, Object reason) {
        this.blocking = blocking;
        this.reason = reason;
    }

    public boolean d(Object state) {
        return blocking.equals(state);
    }

    public Object c() {
        return reason;
    }
}
