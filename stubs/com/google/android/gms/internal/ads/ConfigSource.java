// Stands in for a config value's source and its state code.
package com.google.android.gms.internal.ads;

public class ConfigSource {
    public final int state;

    public ConfigSource(int state) {
        this.state = state;
    }
}
