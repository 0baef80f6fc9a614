// Stands in for the measurement config: flag reads and the upload endpoint.
package app.flags;

public final class Config {
    public FlagOverrides overrides;
    public boolean disabled;
    public String endpoint;

    public boolean isDisabled() {
        return disabled;
    }

    public boolean getBoolean(String packageName, Flag flag) {
        return (Boolean) flag.get(null);
    }

    public long getLong(String packageName, Flag flag) {
        return (Long) flag.get(null);
    }
}
