// Stands in for the supplier of a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.flags.ValueSupplier;

public final class b4_2 {
    public static final ValueSupplier w = () -> c4_2.a;
}
