// Stands in for a coroutines failed result: the exception and whether it was handled.
package async;

public class FailedResult {
    public final Throwable exception;
    public final boolean handled;

    public FailedResult(Throwable exception, boolean handled) {
        this.exception = exception;
        this.handled = handled;
    }
}
