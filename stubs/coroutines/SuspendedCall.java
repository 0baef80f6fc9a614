// Stands in for a suspended coroutine call: keeps how it was resumed or cancelled.
package coroutines;

public class SuspendedCall {
    public boolean resumed;
    public boolean cancelled;
    public Object result;
    public HandlerDispatcher resumedOn;

    public void resumeWith(Object value) {
        resumed = true;
        result = value;
    }

    public void cancel(Throwable cause) {
        cancelled = true;
        result = cause;
    }

    public void resumeOn(HandlerDispatcher dispatcher) {
        resumedOn = dispatcher;
        resumeWith(null);
    }
}
