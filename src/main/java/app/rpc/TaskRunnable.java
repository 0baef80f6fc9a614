/*
 * Runnable that runs execute and routes any thrown Exception to fail, which reports it on the task
 * when one was given; DeathWatcher also calls fail directly on pending tasks.
 */
package app.rpc;

import tasks.TaskSource;

public abstract class TaskRunnable implements Runnable {
    public final TaskSource task;

    public TaskRunnable(TaskSource task) {
        this.task = task;
    }

    public TaskRunnable() {
        this.task = null;
    }

    public abstract void execute();

    public void fail(Exception e) {
        TaskSource task = this.task;
        if (task != null) {
            task.setError(e);
        }
    }

    @Override
    public final void run() {
        try {
            this.execute();
            return;
        }
        catch (Exception exception) {
            this.fail(exception);
            return;
        }
    }
}
