// Stands in for the protobuf extension registry.
package com.google.android.gms.internal.measurement;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite a = new ExtensionRegistryLite();
    public static final ExtensionRegistryLite b = a;
}
