// Stands in for the work runtime's pair of a constraint and the flow that reports it.
package t2;

public class ConstraintFlow {
    public final Constraint a;
    public final x9.FlowCollector b;

    public ConstraintFlow(Constraint a, x9.FlowCollector b) {
        this.a = a;
        this.b = b;
    }
}
