// Stands in for the work runtime's pair of a constraint and the flow that reports it.
package t2;

public class ConstraintFlow {
    public final Constraint constraint;
    public final x9.FlowCollector flow;

    public ConstraintFlow(Constraint constraint, x9.FlowCollector flow) {
        this.constraint = constraint;
        this.flow = flow;
    }
}
