// Stands in for the factory of the measurement test flags.
package com.google.android.gms.internal.measurement;

public final class TestFlags {
    public static final FlagFactory FACTORY = FlagFactory.of(3);
}
