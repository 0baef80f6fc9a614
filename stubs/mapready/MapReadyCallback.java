// Stands in for the maps library's map-ready callback binder; RemoteStub's map-ready kind answers its calls.
package mapready;

import android.os.Parcel;

import app.history.MapBinding;
import app.rpc.RemoteStub;

public final class MapReadyCallback extends RemoteStub {
    public final MapBinding binding;

    public MapReadyCallback(MapBinding binding) {
        super(4, "com.google.android.gms.maps.internal.IOnMapReadyCallback");
        this.binding = binding;
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        return false;
    }
}
