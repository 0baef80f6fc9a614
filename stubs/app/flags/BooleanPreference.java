// Stands in for a stored measurement boolean preference.
package app.flags;

import android.content.SharedPreferences;

public final class BooleanPreference {
    private final SharedPreferences prefs;
    private final String key;

    public BooleanPreference(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public void set(boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
