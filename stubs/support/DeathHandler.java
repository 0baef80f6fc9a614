// Stands in for Play Core's shrunk hook run when a registered death callback takes over; it has no work left.
package support;

public final class DeathHandler {
    public static void handle() {
    }
}
