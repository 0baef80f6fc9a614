// Stands in for the config invalidation listener list.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationListeners {
    public final CopyOnWriteArrayList<InvalidationListener> list = new CopyOnWriteArrayList<>();
}
