package common;

import android.util.Log;

/** Minimal copy (owned by the main-screen helper): only the members the record listener calls. */
public final class AppUtils {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
