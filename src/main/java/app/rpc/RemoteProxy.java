/*
 * Client-side handle that satisfies RemoteApi by holding the remote IBinder and returning it from
 * asBinder.
 */
package app.rpc;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteProxy implements RemoteApi, IInterface {
    public final IBinder remote;

    public RemoteProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
