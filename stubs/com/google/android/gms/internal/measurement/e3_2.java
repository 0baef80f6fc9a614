// Stands in for a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class e3_2 {
    public static final ConfigFlag a = new ConfigFlag("measurement.integer_limit", ConfigSource.STORE, 100L);
}
