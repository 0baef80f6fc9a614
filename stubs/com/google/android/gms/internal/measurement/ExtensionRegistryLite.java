// Stands in for the protobuf extension registry.
package com.google.android.gms.internal.measurement;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite DEFAULT_INSTANCE = new ExtensionRegistryLite();
    public static final ExtensionRegistryLite EMPTY_REGISTRY = DEFAULT_INSTANCE;
}
