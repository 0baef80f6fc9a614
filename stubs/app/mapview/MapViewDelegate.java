// Stands in for the maps library's MapView delegate holder: the view and its remote delegate.
package app.mapview;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.history.MapBinding;
import com.google.android.gms.internal.ads.BaseProxy;
import mapready.MapReadyCallback;

public final class MapViewDelegate {
    public final ViewGroup view;
    public final Object remote;

    public MapViewDelegate(ViewGroup view, Object remote) {
        this.view = view;
        this.remote = remote;
    }

    /** getMapAsync: hands the row's request to the remote delegate as a map-ready callback. */
    public void sendToRemote(Object request) {
        BaseProxy delegate = (BaseProxy) remote;
        try {
            Parcel data = delegate.g1();
            data.writeStrongBinder(new MapReadyCallback((MapBinding) request));
            delegate.k1(data, 9);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(10, e);
        }
    }
}
