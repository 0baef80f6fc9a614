// Stands in for the maps library's MapView: a frame whose lifecycle helper talks to the local maps stand-in.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.MapLifecycleHelper;

public class MapView extends FrameLayout {
    public final MapLifecycleHelper lifecycleHelper = new MapLifecycleHelper(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
