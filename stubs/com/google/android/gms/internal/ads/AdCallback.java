// Stands in for the ads SDK's ad callback; onAdFailed tells it the ad failed.
package com.google.android.gms.internal.ads;

public interface AdCallback {
    void onAdFailed();
}
