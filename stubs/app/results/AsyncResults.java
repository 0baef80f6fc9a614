// Stands in for Play services' Tasks: makes a task completed with a result.
package app.results;

import app.tasks.AsyncResult;

public final class AsyncResults {
    public static AsyncResult completed(Object result) {
        return new AsyncResult(result);
    }
}
