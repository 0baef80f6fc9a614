// Stands in for the measurement worker thread, here a Looper.
package app.flags;

import android.os.Looper;

public class Worker {
    private final Looper looper;

    public Worker(Looper looper) {
        this.looper = looper;
    }

    public void assertOnWorker() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
