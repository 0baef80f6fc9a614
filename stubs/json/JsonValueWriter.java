// Stands in for the SDK's JSON value writer over the platform JsonWriter.
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

public final class JsonValueWriter {
    public final JsonWriter writer;
    private final Map<Class<?>, Function<Object, Map<String, Object>>> objectEncoders;
    private final Map<Class<?>, Function<Object, Object>> valueEncoders;
    private final Function<Object, Object> fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer out, Map<Class<?>, Function<Object, Map<String, Object>>> objectEncoders, Map<Class<?>, Function<Object, Object>> valueEncoders, Function<Object, Object> fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonValueWriter add(Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
        } else if (obj instanceof String) {
            writer.value((String) obj);
        } else if (obj instanceof Boolean) {
            writer.value((Boolean) obj);
        } else if (obj instanceof Number) {
            writer.value((Number) obj);
        } else if (obj instanceof Iterable) {
            writer.beginArray();
            for (Object item : (Iterable<?>) obj) {
                add(item);
            }
            writer.endArray();
        } else if (obj instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) obj).entrySet()) {
                if (e.getValue() != null || !ignoreNullValues) {
                    // Any key is turned into a string, unlike Firebase's writer, which throws on
                    // keys that are not strings.
                    writer.name(String.valueOf(e.getKey()));
                    add(e.getValue());
                }
            }
            writer.endObject();
        } else if (objectEncoders.containsKey(obj.getClass())) {
            add(objectEncoders.get(obj.getClass()).apply(obj));
        } else if (valueEncoders.containsKey(obj.getClass())) {
            add(valueEncoders.get(obj.getClass()).apply(obj));
        } else {
            add(fallbackEncoder.apply(obj));
        }
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
