// Stands in for the library's precondition and thread checks.
package app.common;

public final class ThreadAssert {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void assertMainThread(String message) {
        w4.x_2.d(message);
    }
}
