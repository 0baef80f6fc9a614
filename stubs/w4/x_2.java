// Stands in for the ads SDK's thread check: throws off the main thread.
package w4;

import android.os.Looper;

public final class x_2 {
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
