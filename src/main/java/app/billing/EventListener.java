package app.billing;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Holds the app's background executor: one thread, tasks run in the order queued. */
public final class EventListener {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorService getExecutor() {
        return executor;
    }
}
