// Stands in for Crashlytics' session-cut flag.
package s7;

import java.util.concurrent.atomic.AtomicBoolean;

public class SessionCut {
    public final AtomicBoolean cut = new AtomicBoolean();
}
