// Stands in for WorkManager's serial executor: runs queued tasks one after another on its executor.
package serial;

import app.flags.TaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialQueue implements Executor {
    public final Object queueLock = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queueLock) {
            tasks.add(new TaskRunnable(this, task, 20, false));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
