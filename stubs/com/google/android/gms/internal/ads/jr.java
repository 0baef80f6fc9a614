// Stands in for the ads SDK's remote mediation-ad listener: c() reports the ad closed.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface jr {
    void c() throws RemoteException;
}
