package app.analytics;

import android.content.Context;

import app.billing.AppLog;

import java.io.File;

/**
 * The history database's context holder; removes the files of deleted records.
 */
public final class AnalyticsHelper {
    public final Context context;

    public AnalyticsHelper(Context context) {
        this.context = context;
    }

    public static void deletePhoto(String path) {
        if (!new File(path).delete()) {
            AppLog.log("DatabaseHelper", "Could not delete " + path);
        }
    }
}
