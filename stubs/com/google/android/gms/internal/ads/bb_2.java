// Stands in for the ads SDK's ad-event listener.
package com.google.android.gms.internal.ads;

public interface bb_2 {
    void f(cb_2 event);
}
