// Stands in for the ads SDK's holder of an ad and its callback.
package ads;

import com.google.android.gms.internal.ads.AdCallback;

public final class AdHolder {
    public AdCallback adCallback;
}
