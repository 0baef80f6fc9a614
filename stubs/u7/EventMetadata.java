// Stands in for Crashlytics' event metadata: session, time in seconds and custom keys.
package u7;

import java.util.Map;

public class EventMetadata {
    public final String session;
    public final long seconds;
    public final Map<String, String> keys;

    public EventMetadata(String session, long seconds, Map<String, String> keys) {
        this.session = session;
        this.seconds = seconds;
        this.keys = keys;
    }
}
