// Stands in for the measurement module's binder proxy base: the same transact as the ads one, with a
// RemoteException passed on undeclared, as its callers catch it.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class MeasurementBaseProxy extends com.google.android.gms.internal.ads.BaseProxy {
    public MeasurementBaseProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }

    public final Parcel transactForReply(Parcel data, int code) {
        try {
            return Y(data, code);
        } catch (RemoteException e) {
            throw MeasurementBaseProxy.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final void k1(Parcel data, int code) {
        transactForReply(data, code).recycle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
