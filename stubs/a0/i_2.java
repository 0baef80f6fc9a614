// Stands in for a shared holder: the work starter (x = executor) and Material's snackbar queue manager (q()).
package a0;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.material.snackbar.SnackbarManagerCallback;
import com.google.android.material.snackbar.SnackbarRecord;

import java.lang.ref.WeakReference;

public class i_2 {
    private static i_2 manager;
    public final Object w = new Object();
    public Object x;
    /** Shown and queued snackbar records. */
    public Object y;
    public Object z;

    public i_2(Object x) {
        this.x = x;
    }

    public static i_2 q() {
        if (manager == null) manager = new i_2(new Handler(Looper.getMainLooper()));
        return manager;
    }

    public boolean r(SnackbarManagerCallback callback) {
        return y != null && ((SnackbarRecord) y).a.get() == callback;
    }

    /** Schedules the dismissal of the shown record after its duration; -2 stays until dismissed. */
    public void A(SnackbarRecord record) {
        if (record.b == -2) return;
        long ms = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        ((Handler) x).postAtTime(() -> f(record, 2), record, SystemClock.uptimeMillis() + ms);
    }

    /** Shows the queued record. */
    public void B() {
        if (z == null) return;
        y = z;
        z = null;
        SnackbarManagerCallback callback = ((SnackbarRecord) y).a.get();
        if (callback == null) {
            y = null;
            return;
        }
        callback.show();
        A((SnackbarRecord) y);
    }

    /** Dismisses a record's snackbar; false when it is gone already. */
    public boolean f(SnackbarRecord record, int event) {
        SnackbarManagerCallback callback = record.a.get();
        if (callback == null) return false;
        ((Handler) x).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Called by a snackbar once it is removed: the next queued one is shown. */
    public void onDismissed(SnackbarManagerCallback callback) {
        synchronized (w) {
            if (r(callback)) {
                y = null;
                B();
            }
        }
    }
}
