// Stands in for the work runtime's constraint: blocks() tells whether a state blocks it, getReason() gives the reason.
package t2;

public class Constraint {
    public final Object blocking;
    public final Object reason;

    public Constraint(Object blocking, Object reason) {
        this.blocking = blocking;
        this.reason = reason;
    }

    public boolean blocks(Object state) {
        return blocking.equals(state);
    }

    public Object getReason() {
        return reason;
    }
}
