// Stands in for the maps library's proxy of the remote map (IGoogleMapDelegate).
package mapproxy;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class MapDelegateProxy extends BaseProxy {
    public MapDelegateProxy(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor, unused);
    }
}
