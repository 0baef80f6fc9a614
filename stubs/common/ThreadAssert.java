// Stands in for the precondition helper.
package common;

public final class ThreadAssert {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
