// Stands in for the maps library's RuntimeRemoteException: the runtime wrapper of a remote call's failure.
package com.google.android.gms.maps.model;

public class RuntimeRemoteException extends RuntimeException {
    public final int kind;

    public RuntimeRemoteException(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
