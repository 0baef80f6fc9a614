// Stands in for Kotlin's continuation base: n() runs the next step, resume() hands a result on.
package e9;

public abstract class c_2 {
    /** Returned by a step that waits for a callback. */
    public static final Object SUSPENDED = new Object();
    public final c_2 completion;

    public c_2(c_2 completion) {
        this.completion = completion;
    }

    public abstract Object n(Object obj);

    public void resume(Object value) {
        Object result = n(value);
        if (result != SUSPENDED && completion != null) completion.resume(result);
    }
}
