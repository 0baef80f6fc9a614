// Stands in for Kotlin's precondition helpers: each throws with the message.
package eb;

public final class Exceptions {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
