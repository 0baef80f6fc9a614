// Stands in for the holder of a measurement flag group.
package com.google.android.gms.internal.measurement;

public final class s4_2 {
    public static final s4_2 w = new s4_2();
    public final InstanceHolder v = new InstanceHolder(new t4_2());
}
