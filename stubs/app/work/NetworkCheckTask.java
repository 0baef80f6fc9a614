// Stands in for the transport runtime's store check before an upload: kind 1 forgets the tasks the queue has run.
package app.work;

import app.tasks.TaskQueue;

public final class NetworkCheckTask implements Runnable {
    public final TaskQueue queue;
    public final int kind;

    public NetworkCheckTask(TaskQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) queue.ran.clear();
    }
}
