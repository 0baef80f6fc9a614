// Stands in for the maps view's lifecycle helper: queues lifecycle steps until the map delegate exists.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.widget.TextView;

import app.ads.MapViewDelegateProxy;
import app.maps.MapInitializer;
import app.mapview.MapViewDelegate;
import camera.CameraFactory;
import com.google.android.gms.maps.MapView;
import mapinternal.LocalMap;

import java.util.ArrayList;
import java.util.LinkedList;

public final class MapLifecycleHelper {
    public final MapView view;
    /** The map delegate, once created. */
    public Object delegate;
    /** Lifecycle steps waiting for the delegate. */
    public final LinkedList pendingSteps = new LinkedList();
    /** Map requests waiting for the delegate. */
    public final ArrayList pendingRequests = new ArrayList();

    public MapLifecycleHelper(MapView view) {
        this.view = view;
    }

    public void runStep(MapInitializer step) {
        if (delegate != null) {
            step.run();
            return;
        }
        // The local maps service is always there: the delegate is made at once, as the service would make it,
        // so no step waits in pendingSteps.
        if (CameraFactory.delegate == null) {
            CameraFactory.delegate = new BaseProxy(new LocalMap.Cameras(), LocalMap.CAMERAS, 0);
        }
        IBinder binder = new LocalMap.ViewDelegate();
        MapViewDelegate delegate = new MapViewDelegate(view, new MapViewDelegateProxy(binder));
        this.delegate = delegate;
        step.run();
        for (Object request : pendingRequests) {
            delegate.sendToRemote(request);
        }
        pendingRequests.clear();
    }

    /** Shows that no map can be drawn. */
    public static void showUnavailableMessage(MapView view) {
        TextView text = new TextView(view.getContext());
        text.setText("Map unavailable");
        view.addView(text);
    }
}
