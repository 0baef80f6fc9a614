// Stands in for a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class t4_2 {
    public static final ConfigFlag a = new ConfigFlag("measurement.standalone_boolean_toggle", ConfigSource.STORE, false);
}
