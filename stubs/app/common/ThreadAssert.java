// Stands in for the library's precondition and thread checks.
package app.common;

import com.google.android.gms.common.internal.Preconditions;

public final class ThreadAssert {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void assertMainThread(String message) {
        Preconditions.checkMainThread(message);
    }
}
