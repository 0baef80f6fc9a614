// Stands in for the ads SDK's remote mediation-ad listener: onAdClosed() reports the ad closed.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface MediationAdapterListener {
    void onAdClosed() throws RemoteException;
}
