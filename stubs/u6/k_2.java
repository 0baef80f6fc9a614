// Stands in for Material's snackbar record: its duration and its callback.
package u6;

import java.lang.ref.WeakReference;

public final class k_2 {
    public final WeakReference<e_2> a;
    public int b;

    public k_2(int duration, e_2 callback) {
        this.a = new WeakReference<>(callback);
        this.b = duration;
    }
}
