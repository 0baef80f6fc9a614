// Stands in for a measurement flag group's factory.
package com.google.android.gms.internal.measurement;

public final class c3_2 {
    public static final FlagFactory a = FlagFactory.of(80);
}
