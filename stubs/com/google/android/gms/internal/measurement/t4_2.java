// Stands in for a measurement flag group.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class t4_2 {
    public static final bc a = new bc("measurement.standalone_boolean_toggle", ConfigSource.STORE, false);
}
