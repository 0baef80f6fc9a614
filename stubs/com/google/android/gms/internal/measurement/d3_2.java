// Stands in for the holder of a measurement flag group.
package com.google.android.gms.internal.measurement;

public final class d3_2 {
    public static final d3_2 w = new d3_2();
    public final InstanceHolder v = new InstanceHolder(new e3_2());
}
