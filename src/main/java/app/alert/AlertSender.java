package app.alert;

import android.content.Context;
import android.content.SharedPreferences;

/** Minimal copy (owned by another helper): the context and the app-set-ID preferences. */
public class AlertSender {
    public final Context primary;

    public AlertSender(Context context) {
        this.primary = context;
    }

    public static SharedPreferences getAppSetPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
