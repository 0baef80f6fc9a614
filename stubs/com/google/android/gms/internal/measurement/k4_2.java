// Stands in for a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class k4_2 {
    public static final ConfigFlag a = new ConfigFlag("measurement.fallback_boolean_toggle", ConfigSource.STORE, false);
}
