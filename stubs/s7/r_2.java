// Stands in for Crashlytics' session-cut flag.
package s7;

import java.util.concurrent.atomic.AtomicBoolean;

public class r_2 {
    public final AtomicBoolean e = new AtomicBoolean();
}
