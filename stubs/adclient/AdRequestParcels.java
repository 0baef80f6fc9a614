// Stands in for the ad request parcel sent to the ad loader service.
package adclient;

import android.content.Context;

public final class AdRequestParcels {
    public final String packageName;
    public final AdRequestData request;

    private AdRequestParcels(String packageName, AdRequestData request) {
        this.packageName = packageName;
        this.request = request;
    }

    public static AdRequestParcels from(Context context, AdRequestData request) {
        return new AdRequestParcels(context.getPackageName(), request);
    }
}
