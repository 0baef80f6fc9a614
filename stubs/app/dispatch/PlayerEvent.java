// Stands in for a player event of the ads video player.
package app.dispatch;

public final class PlayerEvent {
}
