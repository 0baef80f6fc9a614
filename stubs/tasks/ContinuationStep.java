// Stands in for a task continuation: its function and the task that receives the outcome.
package tasks;

public class ContinuationStep implements SuccessListener, FailureListener, CancelListener {
    public final Function continuation;
    public final PendingTask resultTask;

    public ContinuationStep(Function continuation, PendingTask resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void onSuccess(Object result) {
        // This passes the result straight through and never calls continuation, unlike the tasks
        // library, which sets the continuation's return value.
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        resultTask.setException(exception);
    }

    @Override
    public void onCanceled() {
        resultTask.setCanceled();
    }

    public interface Function {
        Object apply(PendingTask task) throws Exception;
    }
}
