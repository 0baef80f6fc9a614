// Stands in for Play services' TaskCompletionSource: keeps the result or the error it was given.
package tasks;

public final class TaskSource {
    public Object result;
    public Exception error;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
