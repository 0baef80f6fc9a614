// Stands in for the measurement flags the tasks and the service client read.
package app.flags;

import app.config.ConfigSource;

import com.google.android.gms.internal.measurement.ConfigFlag;

public final class Flags {
    public static final Flag BATCH_UPLOAD_ENABLED = flag("measurement.sgtm.batch.upload_enabled", false);
    public static final Flag BATCH_UPLOAD_LATENCY = flag("measurement.sgtm.batch.upload_latency", 5000L);
    public static final Flag TRIGGER_URI_MAX_AGE = flag("measurement.trigger_uri.max_age", 1209600000L);
    public static final Flag UPLOAD_DELAY = flag("measurement.upload.delay", 5000L);
    public static final Flag RECONNECT_DELAY = flag("measurement.service_client.reconnect_millis", 5000L);

    private static Flag flag(String name, Object defaultValue) {
        return new Flag(new ConfigFlag(name, ConfigSource.STORE, defaultValue));
    }
}
