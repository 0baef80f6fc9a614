// Stands in for the ads SDK's ad-event listener.
package com.google.android.gms.internal.ads;

public interface AdEventListener {
    void onAdEvent(AdEvent event);
}
