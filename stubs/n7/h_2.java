// Stands in for an executor's task handle: w is its future.
package n7;

public class h_2 {
    public final Object w;

    public h_2(Object w) {
        this.w = w;
    }
}
