// Stands in for the protobuf extension registry.
package com.google.android.gms.internal.measurement;

public final class x0_2 {
    public static final x0_2 a = new x0_2();
    public static final x0_2 b = a;
}
