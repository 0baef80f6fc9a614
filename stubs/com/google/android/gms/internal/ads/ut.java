// Stands in for the ads crash reporter: keeps the sources of the errors it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ut {
    private static final ut instance = new ut();
    public final List<String> reported = new ArrayList<>();

    public static ut a(Context context) {
        return instance;
    }

    public void b(String source, Throwable error) {
        reported.add(source);
    }
}
