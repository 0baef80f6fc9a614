// Stands in for the Kotlin null-value exception.
package results;

public class MissingValueException extends NullPointerException {
}
