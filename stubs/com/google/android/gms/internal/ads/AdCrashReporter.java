// Stands in for the ads crash reporter: keeps the sources of the errors it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdCrashReporter {
    private static final AdCrashReporter instance = new AdCrashReporter();
    public final List<String> reported = new ArrayList<>();

    public static AdCrashReporter getInstance(Context context) {
        return instance;
    }

    public void report(String source, Throwable error) {
        reported.add(source);
    }
}
