// Stands in for a config cache; i is the shared registry of caches by key, g counts cleared values.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class mc {
    public static final p5 i = new p5(new ConcurrentHashMap<String, fc>());
    public boolean e;
    public cd a;
    public Expiry h = () -> false;
    public final p5 g = new p5(new AtomicInteger());

    public interface Expiry {
        boolean x();
    }
}
