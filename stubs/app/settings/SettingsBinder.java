// Stands in for AndroidX's preference binding: puts a preference screen's adapter on its list.
package app.settings;

import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingsBinder {
    public final RecyclerView list;
    public final PreferenceScreen screen;

    public SettingsBinder(RecyclerView list, PreferenceScreen screen) {
        this.list = list;
        this.screen = screen;
    }

    public void bind() {
        list.setAdapter(new PreferenceGroupAdapter(screen));
        screen.onAttached();
    }
}
