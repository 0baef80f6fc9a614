// Stands in for the maps library's proxy of the remote circle (ICircleDelegate).
package mapinternal;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class CircleProxy extends BaseProxy {
    public CircleProxy(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor, unused);
    }
}
