// Stands in for a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class r3_2 {
    public static final ConfigFlag b = new ConfigFlag("measurement.boolean_toggle", ConfigSource.STORE, false);
    public static final ConfigFlag c = new ConfigFlag("measurement.companion_boolean_toggle", ConfigSource.STORE, false);
}
