// Stands in for the shrunk runtime wrapper of a remote call's failure.
package androidx.fragment.app;

public class q_2 extends RuntimeException {
    public final int kind;

    public q_2(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
