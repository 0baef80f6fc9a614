// Stands in for the holder of a measurement flag group.
package com.google.android.gms.internal.measurement;

public final class o3_2 {
    public static final o3_2 w = new o3_2();
    public final InstanceHolder v = new InstanceHolder(new p3_2());
}
