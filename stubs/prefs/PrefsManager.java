// Stands in for the shrunk name of AndroidX's PreferenceManager: its fields are applied to the served manager on next use.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

public class PrefsManager {
    /** 1 keeps the preferences in device-protected storage. */
    public int storage;
    /** Null makes the next use open the preferences again from the storage and name set here. */
    public SharedPreferences sharedPreferences;
    public String sharedPreferencesName;
    public PreferenceScreen preferenceScreen;
    public final PreferenceManager manager;

    public PrefsManager(Context context) {
        this(new PreferenceManager(context));
    }

    public PrefsManager(PreferenceManager manager) {
        this.manager = manager;
    }

    public final void apply() {
        if (sharedPreferences == null) {
            if (storage == 1) manager.setStorageDeviceProtected();
            if (sharedPreferencesName != null) manager.setSharedPreferencesName(sharedPreferencesName);
            sharedPreferences = manager.getSharedPreferences();
        }
    }

    public SharedPreferences getSharedPreferences() {
        apply();
        return sharedPreferences;
    }

    public PreferenceScreen inflateFromResource(Context context, int resId, PreferenceScreen root) {
        apply();
        return manager.inflateFromResource(context, resId, root);
    }
}
