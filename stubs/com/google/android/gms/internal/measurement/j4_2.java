// Stands in for the holder of a measurement flag group.
package com.google.android.gms.internal.measurement;

public final class j4_2 {
    public static final j4_2 w = new j4_2();
    public final InstanceHolder v = new InstanceHolder(new k4_2());
}
