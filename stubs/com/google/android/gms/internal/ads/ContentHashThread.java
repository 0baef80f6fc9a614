// Stands in for the ads content hash thread: its lock, and a flag telling it was started.
package com.google.android.gms.internal.ads;

public final class ContentHashThread extends Thread {
    public final Object lock = new Object();
    public boolean started;
}
