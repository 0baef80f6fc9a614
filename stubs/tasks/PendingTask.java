// Stands in for the tasks library's task: completes once, then delivers its queued listeners.
package tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class PendingTask {
    public final Queue listenerQueue = new Queue();
    public volatile boolean canceled;
    private volatile boolean complete;
    private Object result;
    private Exception exception;

    /**
     * Nothing here stops a second completion, which overwrites the first; the tasks library throws
     * DuplicateTaskCompletionException once a task is complete.
     */
    public void setResult(Object value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        flushIfComplete();
    }

    public void setException(Exception error) {
        synchronized (this) {
            exception = error;
            complete = true;
        }
        flushIfComplete();
    }

    public void setCanceled() {
        synchronized (this) {
            canceled = true;
            complete = true;
        }
        flushIfComplete();
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * This returns null before completion, whereas the tasks library throws IllegalStateException.
     */
    public synchronized Object getResult() {
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new TaskExecutionException(exception);
        }
        return result;
    }

    public PendingTask addSuccessListener(Executor executor, SuccessListener listener) {
        listenerQueue.enqueue(new ListenerEntry(executor, new Object(), listener, 12));
        flushIfComplete();
        return this;
    }

    public PendingTask addFailureListener(Executor executor, FailureListener listener) {
        listenerQueue.enqueue(new ListenerEntry(executor, new Object(), listener, 11));
        flushIfComplete();
        return this;
    }

    public void flushIfComplete() {
        if (complete) {
            for (ListenerEntry entry; (entry = listenerQueue.poll()) != null; ) {
                entry.deliver(this);
            }
        }
    }

    public static final class Queue extends ConcurrentLinkedQueue<ListenerEntry> {
        public void enqueue(ListenerEntry entry) {
            add(entry);
        }
    }
}
