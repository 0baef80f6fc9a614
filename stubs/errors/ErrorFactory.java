// Stands in for the SDK's shrunk error builder.
package errors;

import java.util.Iterator;

public final class ErrorFactory {
    public static IllegalArgumentException unexpectedElement(Iterator it) {
        return new IllegalArgumentException("Unexpected element: " + it.next());
    }
}
