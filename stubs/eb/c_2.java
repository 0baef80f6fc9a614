// Stands in for Kotlin's precondition helpers: each throws with the message.
package eb;

public final class c_2 {
    public static void g(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void l(String message) {
        throw new IllegalStateException(message);
    }
}
