package common;

import android.util.Log;

/** The app's shared helpers: logging. */
public final class AppUtils {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
