// Stands in for Play services' argument checks.
package validation;

public final class Validate {
    public static void notNull(Object value) {
        notNull(value, "null reference");
    }

    public static void notNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
