// Stands in for a shared holder: the work starter (x = executor) and Material's snackbar queue manager (getInstance()).
package a0;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.material.snackbar.SnackbarManagerCallback;
import com.google.android.material.snackbar.SnackbarRecord;

import java.lang.ref.WeakReference;

public class i_2 {
    private static i_2 instance;
    public final Object lock = new Object();
    public Object x;
    /** Shown and queued snackbar records. */
    public Object currentSnackbar;
    public Object nextSnackbar;

    public i_2(Object x) {
        this.x = x;
    }

    public static i_2 getInstance() {
        if (instance == null) instance = new i_2(new Handler(Looper.getMainLooper()));
        return instance;
    }

    public boolean isCurrentSnackbarLocked(SnackbarManagerCallback callback) {
        return currentSnackbar != null && ((SnackbarRecord) currentSnackbar).callback.get() == callback;
    }

    /** Schedules the dismissal of the shown record after its duration; -2 stays until dismissed. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) return;
        long ms = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        ((Handler) x).postAtTime(() -> cancelSnackbarLocked(record, 2), record, SystemClock.uptimeMillis() + ms);
    }

    /** Shows the queued record. */
    public void showNextSnackbarLocked() {
        if (nextSnackbar == null) return;
        currentSnackbar = nextSnackbar;
        nextSnackbar = null;
        SnackbarManagerCallback callback = ((SnackbarRecord) currentSnackbar).callback.get();
        if (callback == null) {
            currentSnackbar = null;
            return;
        }
        callback.show();
        scheduleTimeoutLocked((SnackbarRecord) currentSnackbar);
    }

    /** Dismisses a record's snackbar; false when it is gone already. */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        SnackbarManagerCallback callback = record.callback.get();
        if (callback == null) return false;
        ((Handler) x).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Called by a snackbar once it is removed: the next queued one is shown. */
    public void onDismissed(SnackbarManagerCallback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }
}
