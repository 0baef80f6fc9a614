// Stands in for the measurement library's stored preferences.
package app.flags;

import android.content.Context;

public final class Preferences {
    public static final String NAME = "measurement_prefs";

    public final BooleanPreference backgrounded;

    public Preferences(Context context) {
        backgrounded = new BooleanPreference(context.getSharedPreferences(NAME, 0), "backgrounded");
    }
}
