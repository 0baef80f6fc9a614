// Stands in for the ads video player's event constants.
package app.dispatch;

public final class PlayerEvents {
    public static final PlayerEvent DEFAULT_EVENT = new PlayerEvent();
}
