// Stands in for the maps library's proxy of the remote map (IGoogleMapDelegate).
package mapproxy;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zg;

public final class MapDelegateProxy extends zg {
    public MapDelegateProxy(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor, unused);
    }
}
