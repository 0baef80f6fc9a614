// Stands in for a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class p3_2 {
    public static final ConfigFlag b = new ConfigFlag("measurement.additional_boolean_toggle", ConfigSource.STORE, false);
}
