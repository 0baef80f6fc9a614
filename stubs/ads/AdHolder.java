// Stands in for the ads SDK's holder of an ad and its callback.
package ads;

import com.google.android.gms.internal.ads.iz;

public final class AdHolder {
    public iz adCallback;
}
