// Stands in for a measurement flag: the value given to get() when not null, else its supplier's.
package app.flags;

public final class Flag {
    public final ValueSupplier supplier;

    public Flag(ValueSupplier supplier) {
        this.supplier = supplier;
        FlagRegistry.registered.add(this);
    }

    public Object get(Object override) {
        return override != null ? override : supplier.get();
    }
}
