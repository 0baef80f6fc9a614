// Stands in for one measurement config flag: its key and default value.
package app.flags;

public class Flag {
    public final String key;
    private final Object defaultValue;

    public Flag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }
}
