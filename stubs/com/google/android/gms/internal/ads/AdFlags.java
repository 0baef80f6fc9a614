// Stands in for the ads SDK's flag keys; each key registers its default value.
package com.google.android.gms.internal.ads;

import adflags.FlagRegistry;

public final class AdFlags {
    /** Whether signal-collection webview init reports success and retries failures. */
    public static final Object SGI_RETRY_ENABLED = flag("sgi_retry_enabled", Boolean.FALSE);
    /** How many failed webview inits are retried. */
    public static final Object SGI_RETRY_LIMIT = flag("sgi_retry_limit", 3);

    private static Object flag(String key, Object defaultValue) {
        FlagRegistry.instance.values.put(key, defaultValue);
        return key;
    }
}
