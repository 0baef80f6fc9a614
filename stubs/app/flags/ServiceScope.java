// Stands in for the measurement runtime: its context and the components it hands out.
package app.flags;

import android.content.Context;
import android.os.Looper;

import java.time.Clock;

public final class ServiceScope {
    public final Context context;
    public final Clock clock = Clock.systemUTC();
    public final Logger log = new Logger();
    /**
     * This worker posts on the main looper, so assertOnWorker passes on the main thread, while the
     * library's worker runs on a thread of its own.
     */
    public final Worker worker = new Worker(Looper.getMainLooper());
    public final Config config = new Config();
    public final Preferences preferences;
    public final AppUtils utils;
    public final TriggerManager triggers;
    /** The upload job; a local stand-in, so an upload only logs. */
    public final PendingJob uploader;
    private final ServiceClient client;

    public ServiceScope(Context context) {
        this.context = context;
        preferences = new Preferences(context);
        utils = new AppUtils(this);
        triggers = new TriggerManager(this);
        client = new ServiceClient(this);
        uploader = new PendingJob(() -> log.verbose.log("Uploading data"));
        utils.initialize();
        triggers.initialize();
        client.initialize();
    }

    public ServiceClient getServiceClient() {
        return client;
    }

    public static void requireNonNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(Object component) {
        requireNonNull(component);
        if (component instanceof Component) {
            ((Component) component).assertInitialized();
        }
    }

    public static void requireComponent(Object component) {
        requireInitialized(component);
    }

    public static void requireLifecycle(Object component) {
        requireInitialized(component);
    }
}
