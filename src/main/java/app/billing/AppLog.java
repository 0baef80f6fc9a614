package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import common.AppUtils;

/** The app's log and preferences as the billing and history code names them; the rest is AppUtils'. */
public final class AppLog extends AppUtils {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void event(String name) {
        logEvent(name);
    }

    public static SharedPreferences preferences(Context context) {
        return getPreferences(context);
    }
}
