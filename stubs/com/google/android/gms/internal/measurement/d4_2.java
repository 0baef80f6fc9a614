// Stands in for the supplier of a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.flags.ValueSupplier;

public final class d4_2 {
    public static final ValueSupplier w = () -> e4_2.a;
}
