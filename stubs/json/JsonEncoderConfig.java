// Stands in for the SDK's JSON encoder setup: encoders by class, a fallback, and whether null values are left out.
package json;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class JsonEncoderConfig {
    /** Turn an object into a map of its named values. */
    public final Map<Class<?>, Function<Object, Map<String, Object>>> objectEncoders = new HashMap<>();
    /** Turn an object into a plain value. */
    public final Map<Class<?>, Function<Object, Object>> valueEncoders = new HashMap<>();
    public final Function<Object, Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderConfig(Function<Object, Object> fallbackEncoder, boolean ignoreNullValues) {
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
