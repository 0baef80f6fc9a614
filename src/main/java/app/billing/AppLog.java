package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** Minimal copy (the main-screen work owns the full one): the log and the app's preferences. */
public final class AppLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static SharedPreferences preferences(Context context) {
        Context dpc = context.createDeviceProtectedStorageContext();
        return dpc.getSharedPreferences(dpc.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
