// Stands in for a measurement flag: the value given to get() when not null, else its supplier's.
package app.flags;

public final class Flag {
    public final Object defaultValue;
    public final ValueSupplier supplier;

    public Flag(Object defaultValue, ValueSupplier supplier) {
        this.defaultValue = defaultValue;
        this.supplier = supplier;
        FlagRegistry.registered.add(this);
    }

    public Object get(Object override) {
        if (override != null) {
            return override;
        }
        Object value = supplier.get();
        return value != null ? value : defaultValue;
    }
}
