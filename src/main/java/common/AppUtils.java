package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** The app's preferences, access rules and log. */
public class AppUtils {
    /** Starter credit given on first use, in days of protection. */
    public static final int STARTER_CREDIT_DAYS = 7;
    public static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** The default preferences, kept in device-protected storage so they can be read before unlock. */
    public static SharedPreferences getPreferences(Context context) {
        Context dpc = context.createDeviceProtectedStorageContext();
        return dpc.getSharedPreferences(dpc.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences prefs(Context context) {
        return getPreferences(context);
    }

    /** Removes stored values that the screen could not show, so their defaults apply again. */
    public static void checkPreferences(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            int attempts = Integer.parseInt(prefs.getString("unlockAttempts", "1"));
            if (attempts < 1 || attempts > 3) editor.remove("unlockAttempts");
        } catch (NumberFormatException | ClassCastException e) {
            editor.remove("unlockAttempts");
        }
        String mode = prefs.getString("captureMode", "single");
        if (!"single".equals(mode) && !"video".equals(mode)) editor.remove("captureMode");
        editor.commit();
    }

    /** The address alerts go to; throws when none is set. */
    public static String getEmailAddress(Context context) {
        String address = getPreferences(context).getString("emailAddress", "").trim();
        if (address.isEmpty()) throw new IllegalStateException("No e-mail address set");
        return address;
    }

    public static int getUnlockAttempts(Context context) {
        return Integer.parseInt(getPreferences(context).getString("unlockAttempts", "1"));
    }

    /** Days of protection left from starter and ad credit; the starter credit starts on first use. */
    public static long adCredits(Context context) {
        SharedPreferences prefs = prefs(context);
        long now = System.currentTimeMillis();
        if (!prefs.contains("creditUntil")) {
            prefs.edit().putLong("creditUntil", now + STARTER_CREDIT_DAYS * DAY_MS).commit();
        }
        long left = prefs.getLong("creditUntil", 0) - now;
        return left <= 0 ? 0 : (left + DAY_MS - 1) / DAY_MS;
    }

    /** Adds the days a watched ad earns, from now once the credit has run out, and counts the ad. */
    public static void addAdCredit(Context context, int days) {
        adCredits(context);
        SharedPreferences prefs = prefs(context);
        long from = Math.max(System.currentTimeMillis(), prefs.getLong("creditUntil", 0));
        prefs.edit().putLong("creditUntil", from + days * DAY_MS)
                .putInt("adsWatched", prefs.getInt("adsWatched", 0) + 1).commit();
    }

    /** Access needs the premium state stored by billing or credit left. */
    public static boolean hasAccess(Context context) {
        return prefs(context).getBoolean("hasPremiumFeatures", false) || adCredits(context) > 0;
    }

    public static void logEvent(String name) {
        Log.i("Event", name);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
