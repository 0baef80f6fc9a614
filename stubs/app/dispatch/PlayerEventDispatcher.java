// Stands in for the ads video player's event dispatcher; dispatched events are kept in order.
package app.dispatch;

import java.util.ArrayList;
import java.util.List;

public final class PlayerEventDispatcher {
    public final PlayerEventBuilder builder = new PlayerEventBuilder();
    public final List<PlayerEvent> dispatched = new ArrayList<>();

    public void dispatch(PlayerEvent event) {
        dispatched.add(event);
    }
}
