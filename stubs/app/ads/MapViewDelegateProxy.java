// Stands in for the maps library's proxy of a map view's remote delegate.
package app.ads;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class MapViewDelegateProxy extends BaseProxy {
    public MapViewDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate", 0);
    }
}
