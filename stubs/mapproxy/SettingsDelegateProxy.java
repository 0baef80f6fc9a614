// Stands in for the maps library's proxy of the remote map settings (IUiSettingsDelegate).
package mapproxy;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class SettingsDelegateProxy extends BaseProxy {
    public SettingsDelegateProxy(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor, unused);
    }
}
