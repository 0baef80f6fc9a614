// Stands in for the work runtime's pair of a constraint and the flow that reports it.
package t2;

public class a_2 {
    public final b_2 a;
    public final x9.FlowCollector b;

    public a_2(b_2 a, x9.FlowCollector b) {
        this.a = a;
        this.b = b;
    }
}
