// Stands in for Play services' Task: here only tasks already completed with a result.
package app.tasks;

public final class AsyncResult {
    private final Object result;

    public AsyncResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
