// Stands in for the supplier of a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.flags.ValueSupplier;

public final class b3_2 {
    public static final ValueSupplier w = () -> c3_2.a;
}
