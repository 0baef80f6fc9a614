// Stands in for Crashlytics' core: g is its controller.
package s7;

public class p_2 {
    public final l_2 g;

    public p_2(l_2 g) {
        this.g = g;
    }
}
