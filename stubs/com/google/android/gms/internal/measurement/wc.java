// Stands in for the config invalidation listener list.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CopyOnWriteArrayList;

public class wc {
    public final CopyOnWriteArrayList<jc> f = new CopyOnWriteArrayList<>();
}
