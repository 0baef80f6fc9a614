// Stands in for Play Core's service connection manager: its pending calls, tasks and bound service.
package app.rpc;

import android.os.IInterface;

import tasks.TaskSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

public final class RemoteClient {
    public final String serviceName;
    public final Logger logger;
    public final Object lock = new Object();
    public final ArrayList pendingTasks = new ArrayList();
    public final HashSet<TaskSource> tasks = new HashSet<>();
    public final AtomicReference<Runnable> deathCallback = new AtomicReference<>();
    public IInterface service;

    public RemoteClient(String serviceName) {
        this.serviceName = serviceName;
        this.logger = new Logger(serviceName);
    }

    public void resetConnection() {
        service = null;
    }

    public void removeTask(TaskSource task) {
        synchronized (lock) {
            tasks.remove(task);
        }
    }
}
