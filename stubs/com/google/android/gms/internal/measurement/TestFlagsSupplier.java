// Stands in for the supplier of the measurement test flags.
package com.google.android.gms.internal.measurement;

import app.flags.ValueSupplier;

public final class TestFlagsSupplier {
    public static final ValueSupplier INSTANCE = () -> TestFlags.FACTORY;
}
