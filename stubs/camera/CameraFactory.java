// Stands in for the maps library's CameraUpdateFactory: its delegate is set when the maps service starts.
package camera;

import com.google.android.gms.internal.ads.zg;

public final class CameraFactory {
    public static zg delegate;
}
