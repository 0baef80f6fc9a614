// Stands in for the measurement upload controller: tasks queued once it is initialized run on its worker.
package app.flags;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class UploadController {
    public final AtomicBoolean ready = new AtomicBoolean();
    public List<Runnable> pendingTasks;
    private final Worker scheduler;

    public UploadController(Worker scheduler) {
        this.scheduler = scheduler;
    }

    public Worker getScheduler() {
        return scheduler;
    }

    public void ensureInitialized() {
        if (!ready.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public void processPendingTasks() {
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
