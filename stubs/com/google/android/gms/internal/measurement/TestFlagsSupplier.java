// Stands in for the supplier of a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.flags.ValueSupplier;

public final class TestFlagsSupplier {
    public static final ValueSupplier w = () -> TestFlags.a;
}
