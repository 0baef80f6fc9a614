// Stands in for the ads SDK's mediation listener bridge: forwards to the remote listener it keeps.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class MediationListenerBridge implements MediationInterstitialListener {
    public final Object remoteListener;

    public MediationListenerBridge(MediationAdapterListener remote) {
        this.remoteListener = remote;
    }
}
