// Stands in for Kotlin's Unit: the value of a finished step.
package result;

public final class Done {
    public static final Done INSTANCE = new Done();
}
