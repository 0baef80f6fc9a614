// Stands in for the measurement flag store: flag overrides stored by name, as text.
package app.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigSource {
    public static final ConfigSource STORE = new ConfigSource();

    public final Map<String, String> values = new ConcurrentHashMap<>();

    public String get(String name) {
        return values.get(name);
    }
}
