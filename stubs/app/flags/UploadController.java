// Stands in for the measurement upload controller: its components, upload scheduling and the tasks queued once it is initialized.
package app.flags;

import app.dispatch.UploadTask;

import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UploadController {
    public final ServiceScope scope;
    public final FlagOverrides overrides = new FlagOverrides();
    public final AtomicBoolean ready = new AtomicBoolean();
    public final int expectedCount = 5;
    public int initializedCount;
    public ConnectivityMonitor connectivity;
    public EventStore store;
    public UploadState state;
    public ConfigCache configCache;
    public SecondaryStore secondaryStore;
    public EventProcessor processor;
    public UploadTask uploadTask;
    public List<Runnable> pendingTasks;

    public UploadController(ServiceScope scope) {
        this.scope = scope;
    }

    public Worker getScheduler() {
        return scope.worker;
    }

    public Config getConfig() {
        return scope.config;
    }

    public Logger getLog() {
        return scope.log;
    }

    public Clock getClock() {
        return scope.clock;
    }

    public static void requireStore(EventStore store) {
        ServiceScope.requireInitialized(store);
    }

    public void scheduleUpload() {
        scope.uploader.schedule((Long) Flags.UPLOAD_DELAY.get(null));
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
