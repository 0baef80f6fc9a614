// Stands in for the measurement worker thread: a handler on a looper.
package app.flags;

import android.os.Handler;
import android.os.Looper;

public final class Worker {
    public final Handler handler;

    public Worker(Looper looper) {
        handler = new Handler(looper);
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void assertOnWorker() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
