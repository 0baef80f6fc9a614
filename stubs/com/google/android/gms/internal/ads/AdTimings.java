// Stands in for an ad request's timing record.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class AdTimings {
    public final Map<String, Long> timings = new HashMap<>();
}
