// Stands in for the holder of a measurement flag group.
package com.google.android.gms.internal.measurement;

public final class u3_2 {
    public static final u3_2 w = new u3_2();
    public final InstanceHolder v = new InstanceHolder(new v3());
}
