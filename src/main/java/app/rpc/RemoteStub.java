/*
 * Server side of several Binder interfaces in one base class: the kind given at construction picks
 * which handler in onTransact reads each incoming transaction. Kind 0 treats this as an
 * IntegrityCallback and completes its TaskSource from result bundles. Kind 1 hands off to
 * dispatch, kind 2 treats this as a SignInCallback, and kind 3 hands off to handleTransaction. Any
 * other kind treats this as a MapReadyCallback that sets up a history map. Each path first lets
 * Binder handle codes above LAST_CALL_TRANSACTION and enforces the interface descriptor for the
 * rest.
 */
package app.rpc;

import android.content.Context;
import android.graphics.Color;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.bloketech.lockwatch.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.measurement.StringHelpers;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.data.HistoryRecord;
import app.history.HistoryAdapter;
import app.history.MapBinding;
import camera.CameraFactory;
import common.ConnectionData;
import dynamic.WrappedObject;
import dynamic.WrappedObjectStub;
import errors.Errors;
import integrity.IntegrityCallback;
import integrity.TokenError;
import integrity.TokenResult;
import mapinternal.CircleProxy;
import mapinternal.ParcelWriter;
import mapoptions.CircleSettings;
import mapoptions.MarkerSettings;
import mapproxy.MapDelegateProxy;
import mapproxy.SettingsDelegateProxy;
import mapready.MapReadyCallback;
import mapsettings.SettingsHandle;
import mapwrapper.MapHandle;
import parcels.ParcelCodec;
import signin.AuthData;
import signin.SignInCallback;
import signin.SignInData;
import signin.SignInResponse;
import tasks.TaskSource;
import validation.Validate;

public abstract class RemoteStub extends Binder implements IInterface {
    /**
     * Fixed at construction and selects the branch of onTransact, so it must agree with the
     * concrete subclass or the cast in that branch throws ClassCastException.
     */
    public final int kind;

    /**
     * Attaches no interface, so queryLocalInterface on this binder does not return this object
     * unless a subclass attaches one.
     */
    public RemoteStub(int kind) {
        this.kind = kind;
    }

    /**
     * Attaches this object under descriptor, so an in-process queryLocalInterface with that
     * descriptor returns it and getInterfaceDescriptor reports it to enforceInterface.
     */
    public RemoteStub(int kind, String descriptor) {
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Used only by kind 1, after the descriptor check; returns whether the code was recognized.
     */
    public abstract boolean dispatch(int code, Parcel data, Parcel reply);

    /**
     * Hook for kind 3; the default claims no codes, so onTransact returns false unless a subclass
     * overrides it.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The stub's kind decides how incoming transactions are handled.
        switch (this.kind) {
            // Integrity callback path. Codes 2 and 3 carry a result bundle, and codes 4 and 5
            // carry a bundle after which the task is dropped from the owner's connection; any
            // other code returns false. No reply is written on this path.
            case 0: {
                // Codes past LAST_CALL_TRANSACTION belong to Binder itself.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    // If Binder does not claim the code, execution falls through to the code
                    // checks below, which reject it because none of them match.
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // Throws SecurityException when the caller's interface token differs from this
                    // stub's descriptor.
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                IntegrityCallback callback = (IntegrityCallback) this;
                Logger logger = callback.logger;
                int variant = callback.variant;
                // The task is the shared result sink for every code: codes 2 and 3 may complete
                // it, and codes 4 and 5 remove it from the owner's connection.
                TaskSource task = callback.task;
                boolean handled = true;
                if (code == 2) {
                    Bundle bundle = (Bundle) Parcels.read(data);
                    Parcels.finish(data);
                    // Only variant 1 completes the task from a warm-up bundle; other variants just
                    // forward the bundle.
                    switch (variant) {
                        case 1: {
                            callback.onWarmUpBundle(bundle);
                            logger.log("onWarmUpExpressIntegrityToken");
                            TokenError failure = null;
                            // A missing "error" key reads as 0, which counts as success.
                            int error = bundle.getInt("error");
                            if (error != 0) {
                                failure = new TokenError(error, null);
                            }
                            if (failure != null) {
                                task.setError(failure);
                                break;
                            }
                            // The success result is the "warm.up.sid" long, or 0 if that key is
                            // absent.
                            task.setResult(bundle.getLong("warm.up.sid"));
                            break;
                        }
                        default:
                            callback.onWarmUpBundle(bundle);
                            break;
                    }
                } else if (code == 3) {
                    Bundle bundle = (Bundle) Parcels.read(data);
                    Parcels.finish(data);
                    // Only variant 0 turns a token bundle into a task result.
                    switch (variant) {
                        case 0: {
                            callback.onTokenBundle(bundle);
                            logger.log("onRequestExpressIntegrityToken");
                            TokenError failure = null;
                            int error = bundle.getInt("error");
                            if (error != 0) {
                                failure = new TokenError(error, null);
                            }
                            if (failure != null) {
                                // For example, error 5 yields TokenError(5, null), and the task
                                // fails without the token being read.
                                task.setError(failure);
                                break;
                            }
                            bundle.getLong("request.token.sid");
                            ("UID: [" + android.os.Process.myUid() + "]  PID: ["
                                    + android.os.Process.myPid() + "] ").concat("IntegrityDialogWrapper");
                            // A present token completes the task with a TokenResult; a null one
                            // goes to Errors.nullValue instead of setResult.
                            String token = bundle.getString("token");
                            if (token != null) {
                                task.setResult(new TokenResult(token));
                                break;
                            }
                            Errors.nullValue("Null token");
                            break;
                        }
                        default:
                            callback.onTokenBundle(bundle);
                            break;
                    }
                } else if (code == 4) {
                    Bundle bundle = (Bundle) Parcels.read(data);
                    Parcels.finish(data);
                    // Codes 4 and 5 are handled alike: the bundle is consumed and only the task's
                    // registration with the owner's connection is removed, leaving the task itself
                    // untouched here.
                    callback.owner.connection.removeTask(task);
                } else if (code == 5) {
                    Bundle bundle = (Bundle) Parcels.read(data);
                    Parcels.finish(data);
                    callback.owner.connection.removeTask(task);
                } else {
                    handled = false;
                }
                return handled;
            }
            // Generic path: unlike the other kinds, dispatch is still tried for a high code that
            // Binder did not claim.
            case 1: {
                boolean handled = false;
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    handled = super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                return !handled ? this.dispatch(code, data, reply) : true;
            }
            // Sign-in callback path. Each recognized code reads its arguments in order so the
            // parcel is consumed; only code 8 acts on its data, and unknown codes return false
            // without a reply.
            case 2: {
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                SignInCallback signInCallback = (SignInCallback) this;
                switch (code) {
                    case 3: {
                        ConnectionData connectionData = (ConnectionData) ParcelCodec.read(data, ConnectionData.CREATOR);
                        AuthData authData = (AuthData) ParcelCodec.read(data, AuthData.CREATOR);
                        ParcelCodec.finish(data);
                        break;
                    }
                    case 4: {
                        Status status = (Status) ParcelCodec.read(data, Status.CREATOR);
                        ParcelCodec.finish(data);
                        break;
                    }
                    case 6: {
                        Status status = (Status) ParcelCodec.read(data, Status.CREATOR);
                        ParcelCodec.finish(data);
                        break;
                    }
                    case 7: {
                        Status status = (Status) ParcelCodec.read(data, Status.CREATOR);
                        GoogleSignInAccount account = (GoogleSignInAccount) ParcelCodec.read(data,
                                GoogleSignInAccount.CREATOR);
                        ParcelCodec.finish(data);
                        break;
                    }
                    case 8: {
                        SignInResponse response = (SignInResponse) ParcelCodec.read(data, SignInResponse.CREATOR);
                        ParcelCodec.finish(data);
                        // The response is handled on the callback's handler thread rather than on
                        // the Binder thread that delivered it.
                        app.flags.TaskRunnable runnable = new app.flags.TaskRunnable(signInCallback, 18, response);
                        signInCallback.handler.post(runnable);
                        break;
                    }
                    case 9: {
                        SignInData signInData = (SignInData) ParcelCodec.read(data, SignInData.CREATOR);
                        ParcelCodec.finish(data);
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                // Recognized codes acknowledge success to the caller; the reply carries no
                // payload.
                reply.writeNoException();
                return true;
            }
            // Delegates every code below the Binder range to handleTransaction after the
            // descriptor check.
            case 3: {
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                return this.handleTransaction(code, data, reply);
            }
            // Any other kind falls through to the map-ready path below.
            default:
                break;
        }
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        MapReadyCallback mapReadyCallback = (MapReadyCallback) this;
        // Only code 1 carries the ready map; after the descriptor check, other codes are refused.
        if (code != 1) {
            return false;
        }
        IBinder iBinder = data.readStrongBinder();
        MapDelegateProxy mapProxy;
        // A null binder leaves the proxy null; a binder from this process yields its local
        // MapDelegateProxy, and a remote one is wrapped in a new proxy.
        if (iBinder == null) {
            mapProxy = null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            mapProxy = iInterface instanceof MapDelegateProxy ? (MapDelegateProxy) iInterface
                    : new MapDelegateProxy(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 5);
        }
        int loadToken = ParcelWriter.loadToken;
        int n3 = data.dataAvail();
        // Bytes left after the binder mean the caller sent more than this code expects, so the
        // transaction is rejected with BadParcelableException instead of being acknowledged.
        if (n3 > 0) {
            throw new BadParcelableException(StringHelpers.withPrefix(n3, "Parcel data not fully consumed, unread size: "));
        }
        MapHandle mapHandle = new MapHandle(mapProxy);
        final MapBinding mapBinding = mapReadyCallback.binding;
        // The binding supplies everything beyond the map: the host context for colours, the key to
        // compare with the view's tag, the position, and the record whose accuracy drives the zoom
        // and the ring.
        HistoryAdapter historyAdapter = mapBinding.adapter;
        String key = mapBinding.key;
        View view = mapBinding.mapView;
        LatLng latLng = mapBinding.position;
        HistoryRecord record = mapBinding.record;
        Context context = (Context) historyAdapter.host;
        // The map is set up only while the view's tag still equals the binding key; otherwise
        // nothing is drawn and success is still replied.
        if (key.equals(view.getTag())) {
            BaseProxy mapDelegate = (MapDelegateProxy) mapHandle.delegate;
            int zoom;
            // zoom starts at 14 and stays there unless the accuracy ladder below changes it.
            try {
                Parcel parcel = mapDelegate.g1();
                zoom = 14;
                mapDelegate.k1(parcel, 14);
            }
            catch (RemoteException remoteException) {
                // A remote failure during setup is rethrown as the unchecked
                // RuntimeRemoteException, which aborts the rest of the setup.
                throw new RuntimeRemoteException(10, remoteException);
            }
            SettingsHandle settings = mapHandle.getSettings();
            try {
                BaseProxy settingsDelegate = (SettingsDelegateProxy) settings.delegate;
                Parcel parcel = settingsDelegate.g1();
                parcel.writeInt(0);
                settingsDelegate.k1(parcel, 18);
            }
            catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(10, remoteException);
            }
            SettingsHandle settingsAgain = mapHandle.getSettings();
            try {
                BaseProxy settingsDelegate = (SettingsDelegateProxy) settingsAgain.delegate;
                Parcel parcel = settingsDelegate.g1();
                parcel.writeInt(0);
                settingsDelegate.k1(parcel, 8);
            }
            catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(10, remoteException);
            }
            // Closer zoom for more precise fixes.
            Integer accuracy = record.accuracy;
            // Worked ladder: accuracy up to 200 gives 15, 201 to 400 keeps 14, 401 to 800 gives
            // 13, and above 800 gives 12; a null accuracy keeps 14.
            if (accuracy != null) {
                if (accuracy.intValue() <= 200) {
                    zoom = 15;
                } else if (record.accuracy.intValue() > 400) {
                    zoom = record.accuracy.intValue() <= 800 ? 13 : 12;
                }
            }
            float zoomLevel = zoom;
            WrappedObject cameraUpdate;
            try {
                BaseProxy cameraFactory = CameraFactory.delegate;
                // The factory delegate is static and must already be set when a map is bound, or
                // this check fails with the given message.
                Validate.notNull(cameraFactory, "CameraUpdateFactory is not initialized");
                Parcel parcel = cameraFactory.g1();
                ParcelWriter.writeParcelable(parcel, latLng);
                parcel.writeFloat(zoomLevel);
                Parcel result = cameraFactory.Y(parcel, 9);
                // The returned parcel is recycled only after the binder has been read from it.
                cameraUpdate = WrappedObjectStub.asInterface(result.readStrongBinder());
                result.recycle();
                Validate.notNull(cameraUpdate);
            }
            catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(10, remoteException);
            }
            try {
                Parcel parcel = mapDelegate.g1();
                ParcelWriter.writeBinder(parcel, cameraUpdate);
                mapDelegate.k1(parcel, 4);
            }
            catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(10, remoteException);
            }
            Integer ringAccuracy = record.accuracy;
            // The ring is drawn only for a positive accuracy; a zero or null accuracy skips it.
            if (ringAccuracy != null && ringAccuracy.intValue() > 0) {
                CircleSettings circle = new CircleSettings();
                // Defaults are set first, then the radius, colours and stroke width are
                // overwritten from the record and resources; for example, accuracy 350 gives a
                // ring of radius 350 around the position with stroke width 2.
                circle.radius = 0.0;
                circle.strokeWidth = 10.0F;
                circle.strokeColor = Color.BLACK;
                circle.fillColor = 0;
                circle.zIndex = 0.0F;
                circle.visible = true;
                circle.clickable = false;
                circle.pattern = null;
                circle.center = latLng;
                circle.radius = record.accuracy.intValue();
                circle.strokeColor = context.getColor(R.color.history_accuracy_ring_stroke);
                circle.fillColor = context.getColor(R.color.history_accuracy_ring_fill);
                circle.strokeWidth = 2.0F;
                // Stays null unless the call returns a binder, in which case the local CircleProxy
                // or a new wrapping proxy is used; the notNull check then requires one of them.
                Object circleDelegate = null;
                try {
                    Parcel parcel = mapDelegate.g1();
                    ParcelWriter.writeParcelable(parcel, circle);
                    Parcel result = mapDelegate.Y(parcel, 35);
                    IBinder circleBinder = result.readStrongBinder();
                    if (circleBinder != null) {
                        IInterface iInterface = circleBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                        if (iInterface instanceof CircleProxy) {
                            circleDelegate = (CircleProxy) iInterface;
                        } else {
                            circleDelegate = new CircleProxy(circleBinder,
                                    "com.google.android.gms.maps.model.internal.ICircleDelegate", 5);
                        }
                    }
                    result.recycle();
                    Validate.notNull(circleDelegate);
                }
                catch (RemoteException remoteException) {
                    throw new RuntimeRemoteException(10, remoteException);
                }
            }
            // The marker is placed at the same position used for the camera target and the ring.
            MarkerSettings marker = new MarkerSettings();
            marker.anchorU = 0.5F;
            marker.anchorV = 1.0F;
            marker.visible = true;
            marker.flat = false;
            marker.rotation = 0.0F;
            marker.infoAnchorU = 0.5F;
            marker.infoAnchorV = 0.0F;
            marker.alpha = 1.0F;
            marker.collisionBehavior = 0;
            marker.position = latLng;
            try {
                Parcel parcel = mapDelegate.g1();
                ParcelWriter.writeParcelable(parcel, marker);
                Parcel result = mapDelegate.Y(parcel, 11);
                IBinder iBinder2 = result.readStrongBinder();
                if (iBinder2 != null) {
                    iBinder2.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                }
                result.recycle();
            }
            catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(10, remoteException);
            }
        }
        // Reached both after setup and when the tag check skipped it.
        reply.writeNoException();
        return true;
    }
}
