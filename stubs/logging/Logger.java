// Stands in for the SDK's precondition failure helper.
package logging;

public final class Logger {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
