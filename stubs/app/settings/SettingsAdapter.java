// Stands in for AndroidX's PreferenceGroupAdapter: refresh() syncs it with its group again.
package app.settings;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;

public final class SettingsAdapter extends PreferenceGroupAdapter {
    private final PreferenceGroup group;

    public SettingsAdapter(PreferenceGroup group) {
        super(group);
        this.group = group;
    }

    public void refresh() {
        onPreferenceHierarchyChange(group);
    }
}
