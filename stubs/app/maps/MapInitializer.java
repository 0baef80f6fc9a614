// Stands in for the maps library's queued lifecycle step: kind 0 is onCreate, kind 1 onResume.
package app.maps;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.mapview.MapViewDelegate;
import com.google.android.gms.internal.ads.MapLifecycleHelper;
import com.google.android.gms.internal.ads.BaseProxy;
import dynamic.PendingOperation;

public final class MapInitializer implements PendingOperation {
    public final MapLifecycleHelper helper;
    public final int kind;

    public MapInitializer(MapLifecycleHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    /** The lifecycle state this step reaches: 1 created, 5 resumed. */
    public int getState() {
        return kind == 0 ? 1 : 5;
    }

    @Override
    public void run() {
        BaseProxy remote = (BaseProxy) ((MapViewDelegate) helper.delegate).remote;
        try {
            Parcel data = remote.g1();
            if (kind == 0) {
                data.writeInt(0); // no saved state
            }
            remote.k1(data, kind == 0 ? 2 : 3);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(10, e);
        }
    }
}
