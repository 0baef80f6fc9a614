package app.billing;

import android.util.Log;

/** Minimal copy (owned by the main-screen helper): only the members the history page calls. */
public final class AppLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
