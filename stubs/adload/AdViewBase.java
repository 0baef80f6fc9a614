// Stands in for the base ad view; its delegate loads a request once an ad unit is set.
package adload;

import android.content.Context;
import android.widget.FrameLayout;

import adclient.AdRequestData;

public class AdViewBase extends FrameLayout {
    public final Delegate delegate = new Delegate();

    public AdViewBase(Context context) {
        super(context);
    }

    public static final class Delegate {
        public String adUnitId;
        public AdRequestData loaded;

        public void loadAd(AdRequestData request) {
            if (adUnitId == null) {
                throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
            }
            loaded = request;
        }
    }
}
