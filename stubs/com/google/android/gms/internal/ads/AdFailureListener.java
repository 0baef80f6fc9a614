// Stands in for the ads SDK's ad-failure listener.
package com.google.android.gms.internal.ads;

public interface AdFailureListener {
    void onAdFailed(String message, int code, String detail, boolean flag);
}
