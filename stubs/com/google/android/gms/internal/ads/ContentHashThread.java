// Stands in for the ads content hash thread: x is its lock, v tells it was started.
package com.google.android.gms.internal.ads;

public final class ContentHashThread extends Thread {
    public final Object x = new Object();
    public boolean v;
}
