/*
 * Single-method source of an untyped value, returned by supply.
 */
package app.rpc;

public interface ValueSupplier {
    Object supply();
}
