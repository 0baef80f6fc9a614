// Stands in for the holder of a measurement flag group.
package com.google.android.gms.internal.measurement;

public final class q3_2 {
    public static final q3_2 w = new q3_2();
    public final InstanceHolder v = new InstanceHolder(new r3_2());
}
