package app.billing;

import android.util.Log;

/** The app's log. */
public final class AppLog {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
