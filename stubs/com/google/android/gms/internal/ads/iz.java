// Stands in for the ads SDK's ad callback; A0 tells it the ad failed.
package com.google.android.gms.internal.ads;

public interface iz {
    void A0();
}
