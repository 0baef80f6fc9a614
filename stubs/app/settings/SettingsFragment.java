// Stands in for AndroidX's PreferenceFragmentCompat: listContainer is its list.
package app.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceFragmentCompat;

public abstract class SettingsFragment extends PreferenceFragmentCompat {
    public ViewGroup listContainer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listContainer = getListView();
    }
}
