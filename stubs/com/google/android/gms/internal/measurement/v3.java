// Stands in for a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class v3 {
    public static final ConfigFlag b = new ConfigFlag("measurement.boxed_boolean_toggle", ConfigSource.STORE, false);
}
