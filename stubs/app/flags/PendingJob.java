// Stands in for the measurement library's delayed job, posted on the main looper.
package app.flags;

import android.os.Handler;
import android.os.Looper;

public class PendingJob {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable task;

    public PendingJob(Runnable task) {
        this.task = task;
    }

    public void schedule(long delayMillis) {
        cancel();
        handler.postDelayed(task, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }
}
