// Stands in for a coroutines channel: send() receives an element, kept in order.
package v9;

import java.util.ArrayList;
import java.util.List;

public class Channel {
    public final List<Object> received = new ArrayList<>();

    public void send(w9.ChannelElement element) {
        received.add(element);
    }
}
