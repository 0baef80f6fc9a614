// Stands in for the measurement double flag.
package com.google.android.gms.internal.measurement;

import app.config.ConfigSource;

public final class yb extends bc {
    public yb(String name, ConfigSource source) {
        super(name, source, 0.0d);
    }
}
