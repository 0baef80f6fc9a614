// Stands in for the shrunk name of AndroidX's PreferenceFragmentCompat: maps the names the app uses onto the served fragment.
package prefs;

import android.os.Bundle;
import android.view.View;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    public PrefsManager preferenceManager;
    public RecyclerView listView;

    /**
     * This is an empty hook that the two-argument callback calls after wrapping the served
     * PreferenceManager; PreferenceFragmentCompat itself has no one-argument onCreatePreferences.
     */
    public void onCreatePreferences(Bundle savedInstanceState) {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        preferenceManager = new PrefsManager(getPreferenceManager());
        onCreatePreferences(savedInstanceState);
    }

    @Override
    public void addPreferencesFromResource(int resId) {
        preferenceManager.apply();
        super.addPreferencesFromResource(resId);
        preferenceManager.preferenceScreen = getPreferenceScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = getListView();
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        if (preference instanceof DialogPreference) {
            onDisplayPreferenceDialog((DialogPreference) preference);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    public void onDisplayPreferenceDialog(DialogPreference preference) {
        super.onDisplayPreferenceDialog(preference);
    }
}
