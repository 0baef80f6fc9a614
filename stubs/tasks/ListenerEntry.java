// Stands in for a task listener registration. Kinds 10 to 13 deliver through TaskRunnable of that kind
// (13: subject maps the result, receiver is the task it completes); CANCEL calls a cancel listener.
package tasks;

import app.flags.TaskRunnable;

import java.util.concurrent.Executor;

public class ListenerEntry implements SuccessListener, FailureListener, CancelListener {
    public static final int CANCEL = -1;
    public final Object subject;
    public final Object receiver;
    private final Executor executor;
    private final int kind;

    public ListenerEntry(Executor executor, Object subject, Object receiver, int kind) {
        this.executor = executor;
        this.subject = subject;
        this.receiver = receiver;
        this.kind = kind;
    }

    public ListenerEntry(Executor executor, CancelListener listener) {
        this(executor, new Object(), listener, CANCEL);
    }

    void deliver(PendingTask task) {
        boolean failed = task.getException() != null;
        if (kind == CANCEL) {
            if (task.canceled) {
                executor.execute(((CancelListener) receiver)::onCanceled);
            }
        } else if (kind == 10 || kind == 11 && failed || kind != 11 && !failed && !task.canceled) {
            executor.execute(new TaskRunnable(task, this, kind, false));
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((PendingTask) receiver).setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        ((PendingTask) receiver).setException(exception);
    }

    @Override
    public void onCanceled() {
        ((PendingTask) receiver).setCanceled();
    }
}
