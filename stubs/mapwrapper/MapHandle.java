// Stands in for the maps library's GoogleMap wrapper.
package mapwrapper;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapproxy.MapDelegateProxy;
import mapproxy.SettingsDelegateProxy;
import mapsettings.SettingsHandle;

public final class MapHandle {
    public final MapDelegateProxy delegate;
    private SettingsHandle settings;

    public MapHandle(MapDelegateProxy delegate) {
        this.delegate = delegate;
    }

    /** Asks the map for its settings delegate once (code 25) and keeps it. */
    public SettingsHandle getSettings() {
        if (settings == null) {
            try {
                Parcel reply = delegate.Y(delegate.g1(), 25);
                settings = new SettingsHandle(new SettingsDelegateProxy(reply.readStrongBinder(),
                        "com.google.android.gms.maps.internal.IUiSettingsDelegate", 5));
                reply.recycle();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(10, e);
            }
        }
        return settings;
    }
}
