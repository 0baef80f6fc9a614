// Stands in for the maps library's proxy of the remote circle (ICircleDelegate).
package mapinternal;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zg;

public final class CircleProxy extends zg {
    public CircleProxy(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor, unused);
    }
}
