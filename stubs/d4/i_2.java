// Stands in for the ads SDK's logger.
package d4;

import android.util.Log;

public final class i_2 {
    public static void c(String message) {
        Log.i("Ads", message);
    }

    public static void k(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
