// Stands in for a deferred provider: a is the waiting handler, b the provider (d until provided).
package m7;

public class o_2 {
    public static final Object d = new Object();
    public k8.DeferredHandler a;
    public Object b = d;

    public o_2(k8.DeferredHandler a) {
        this.a = a;
    }
}
