// Stands in for the measurement library's value supplier.
package app.flags;

public interface ValueSupplier {
    Object get();
}
