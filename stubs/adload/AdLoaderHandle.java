// Stands in for an ad loader; its local loader service keeps every request it is asked to load.
package adload;

import android.content.Context;

import adclient.AdRequestParcels;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderHandle {
    public final Context context;
    public final LoaderService loaderService = new LoaderService();

    public AdLoaderHandle(Context context) {
        this.context = context;
    }

    public static final class LoaderService {
        public final List<AdRequestParcels> requests = new ArrayList<>();

        public void requestAd(AdRequestParcels request) {
            requests.add(request);
        }
    }
}
