// Stands in for the transport runtime: a() is the instance, d its upload scheduler, which keeps what it was given.
package i3;

import java.util.ArrayList;
import java.util.List;

public class TransportRuntime {
    private static final TransportRuntime instance = new TransportRuntime();
    public final Scheduler d = new Scheduler();

    public static TransportRuntime a() {
        return instance;
    }

    public static final class Scheduler {
        public final List<Object[]> scheduled = new ArrayList<>();

        public void c(TransportContext context, int attempt) {
            scheduled.add(new Object[] {context, attempt});
        }
    }
}
