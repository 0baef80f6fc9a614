// Stands in for the ads SDK's remote media content; G3 sets the media view's image scale type.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface mn {
    void G3(ObjectWrapper scaleType) throws RemoteException;
}
