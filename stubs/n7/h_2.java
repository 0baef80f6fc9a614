// Stands in for an executor's task handle and its future.
package n7;

public class h_2 {
    public final Object future;

    public h_2(Object future) {
        this.future = future;
    }
}
