// Stands in for the holder of a measurement flag group.
package com.google.android.gms.internal.measurement;

public final class h4_2 {
    public static final h4_2 w = new h4_2();
    public final InstanceHolder v = new InstanceHolder(new i4_2());
}
