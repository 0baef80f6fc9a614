// Stands in for the maps service: a local map delegate that answers the map's binder calls and keeps
// the camera, accuracy ring and marker it was given.
package mapinternal;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.maps.model.LatLng;
import dynamic.WrappedObjectStub;
import mapoptions.CircleSettings;
import mapoptions.MarkerSettings;
import parcels.ParcelCodec;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalMap extends LocalStub {
    public static final String CAMERAS = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";

    /** A map view's delegate: lifecycle codes it received (2 create, 3 resume, 4 pause, 5 destroy, 6 low memory). */
    public static final class ViewDelegate extends LocalStub {
        public final ArrayList<Integer> calls = new ArrayList<>();
        public LocalMap map;

        public ViewDelegate() {
            super("com.google.android.gms.maps.internal.IMapViewDelegate");
        }

        @Override
        void call(int code, Parcel data, Parcel reply) {
            if (code != 9) {
                calls.add(code);
                return;
            }
            // getMapAsync: the map is handed to the callback once the main thread is free.
            IBinder callback = data.readStrongBinder();
            if (map == null) {
                map = new LocalMap();
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                BaseProxy onReady = new BaseProxy(callback, "com.google.android.gms.maps.internal.IOnMapReadyCallback", 0);
                Parcel in = onReady.g1();
                in.writeStrongBinder(map);
                try {
                    onReady.k1(in, 1);
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** The map settings: last value given per setter code. */
    public static final class Settings extends LocalStub {
        public final HashMap<Integer, Integer> values = new HashMap<>();

        Settings() {
            super("com.google.android.gms.maps.internal.IUiSettingsDelegate");
        }

        @Override
        void call(int code, Parcel data, Parcel reply) {
            values.put(code, data.readInt());
        }
    }

    /** The camera update factory: code 9 makes a (target, zoom) update. */
    public static final class Cameras extends LocalStub {
        public Cameras() {
            super(CAMERAS);
        }

        @Override
        void call(int code, Parcel data, Parcel reply) {
            LatLng target = (LatLng) ParcelCodec.read(data, LatLng.CREATOR);
            reply.writeStrongBinder(new WrappedObjectStub(new Object[] {target, data.readFloat()}));
        }
    }

    public final Settings settings = new Settings();
    public LatLng cameraTarget;
    public float cameraZoom;
    public CircleSettings ring;
    public MarkerSettings marker;

    LocalMap() {
        super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    void call(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 4: { // moveCamera
                Object[] update = (Object[]) ((WrappedObjectStub) data.readStrongBinder()).value;
                cameraTarget = (LatLng) update[0];
                cameraZoom = (Float) update[1];
                break;
            }
            case 11: // addMarker
                marker = (MarkerSettings) ParcelCodec.read(data, MarkerSettings.CREATOR);
                reply.writeStrongBinder(new Binder());
                break;
            case 14: // clear
                ring = null;
                marker = null;
                break;
            case 25: // getUiSettings
                reply.writeStrongBinder(settings);
                break;
            case 35: // addCircle
                ring = (CircleSettings) ParcelCodec.read(data, CircleSettings.CREATOR);
                reply.writeStrongBinder(new Binder());
                break;
            default:
                break;
        }
    }
}

/** Enforces the caller's interface token, writes the reply header and runs the call. */
abstract class LocalStub extends Binder {
    LocalStub(String descriptor) {
        attachInterface(null, descriptor);
    }

    abstract void call(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(getInterfaceDescriptor());
        reply.writeNoException();
        call(code, data, reply);
        return true;
    }
}
