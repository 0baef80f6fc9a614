// Stands in for the library's precondition checks.
package app.common;

public final class ThreadAssert {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
