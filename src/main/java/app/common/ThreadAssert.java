package app.common;

import android.os.Looper;

/** Minimal copy: only the member the history list calls. */
public final class ThreadAssert {
    public static void assertMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
