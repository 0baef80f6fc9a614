// Stands in for a coroutines channel: send() receives an element, kept in order.
package v9;

import java.util.ArrayList;
import java.util.List;

public class g {
    public final List<Object> received = new ArrayList<>();

    public void send(w9.c_2 element) {
        received.add(element);
    }
}
