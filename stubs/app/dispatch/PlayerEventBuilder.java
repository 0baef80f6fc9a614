// Stands in for the ads video player's event builder: a code and events by field number.
package app.dispatch;

import java.util.HashMap;
import java.util.Map;

public final class PlayerEventBuilder {
    public int code;
    public final Map<Integer, PlayerEvent> fields = new HashMap<>();

    public void setCode(int code) {
        this.code = code;
    }

    public void put(int field, PlayerEvent event) {
        fields.put(field, event);
    }
}
