// Stands in for the ads SDK's remote media content; setImageScaleType sets the media view's image scale type.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface RemoteMediaContent {
    void setImageScaleType(ObjectWrapper scaleType) throws RemoteException;
}
