// Stands in for the library's failure report: a misuse fails at once.
package app.errors;

public final class Failures {
    public static void report(String message) {
        throw new RuntimeException(message);
    }
}
