// Stands in for Play Core's error helper.
package errors;

public final class Errors {
    public static NullPointerException nullValue(String message) {
        throw new NullPointerException(message);
    }
}
