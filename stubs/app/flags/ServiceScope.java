// Stands in for the measurement runtime that holds the context and shared components.
package app.flags;

import android.content.Context;

public class ServiceScope {
    public final Context context;
    public final Logger log = new Logger();

    public ServiceScope(Context context) {
        this.context = context;
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
