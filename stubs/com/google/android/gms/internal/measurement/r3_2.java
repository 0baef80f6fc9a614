// Stands in for a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class r3_2 {
    public static final bc b = new bc("measurement.boolean_toggle", ConfigSource.STORE, false);
    public static final bc c = new bc("measurement.companion_boolean_toggle", ConfigSource.STORE, false);
}
