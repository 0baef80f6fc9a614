// Stands in for the measurement double flag.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class DoubleFlag extends ConfigFlag {
    public DoubleFlag(String name, ConfigSource source) {
        super(name, source, 0.0d);
    }
}
