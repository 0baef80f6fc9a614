// Stands in for the transport runtime's guarded queue: each task runs at once on the caller's thread, kept in the order run.
package app.tasks;

import java.util.ArrayList;

public final class TaskQueue {
    public final ArrayList<Runnable> ran = new ArrayList<>();

    public void submit(Runnable task) {
        task.run();
        ran.add(task);
    }
}
