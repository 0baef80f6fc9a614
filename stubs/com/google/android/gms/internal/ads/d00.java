// Stands in for the ads SDK's future callback (success t, failure y).
package com.google.android.gms.internal.ads;

public interface d00 {
    void t(Object result);

    void y(Throwable th);
}
