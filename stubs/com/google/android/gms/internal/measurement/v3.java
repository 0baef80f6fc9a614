// Stands in for a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class v3 {
    public static final bc b = new bc("measurement.boxed_boolean_toggle", ConfigSource.STORE, false);
}
