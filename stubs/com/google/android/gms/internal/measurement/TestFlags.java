// Stands in for a measurement flag group's factory.
package com.google.android.gms.internal.measurement;

public final class TestFlags {
    public static final FlagFactory a = FlagFactory.of(3);
}
