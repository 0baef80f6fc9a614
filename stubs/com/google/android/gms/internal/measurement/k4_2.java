// Stands in for a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class k4_2 {
    public static final bc a = new bc("measurement.fallback_boolean_toggle", ConfigSource.STORE, false);
}
