// Stands in for the ad overlay host that owns the frame ad views are added to.
package adclient;

import android.content.Context;
import android.widget.FrameLayout;

public class AdFrameHost {
    public final FrameLayout frame;

    public AdFrameHost(Context context) {
        frame = new FrameLayout(context);
    }
}
