// Stands in for the maps library's CameraUpdateFactory: its delegate is set when the maps service starts.
package camera;

import com.google.android.gms.internal.ads.BaseProxy;

public final class CameraFactory {
    public static BaseProxy delegate;
}
