// Stands in for the measurement session timer's delayed job.
package app.flags;

public final class SessionJob extends PendingJob {
    public SessionJob(Runnable task) {
        super(task);
    }
}
