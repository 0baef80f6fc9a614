// Stands in for the maps library's UiSettings wrapper.
package mapsettings;

import mapproxy.SettingsDelegateProxy;

public final class SettingsHandle {
    public final SettingsDelegateProxy delegate;

    public SettingsHandle(SettingsDelegateProxy delegate) {
        this.delegate = delegate;
    }
}
