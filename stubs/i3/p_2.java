// Stands in for the transport runtime: a() is the instance, d its upload scheduler, which keeps what it was given.
package i3;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    private static final p_2 instance = new p_2();
    public final Scheduler d = new Scheduler();

    public static p_2 a() {
        return instance;
    }

    public static final class Scheduler {
        public final List<Object[]> scheduled = new ArrayList<>();

        public void c(i_2 context, int attempt) {
            scheduled.add(new Object[] {context, attempt});
        }
    }
}
