// Stands in for the work runtime's work launcher: keeps the stop requests it was given.
package k0;

import java.util.ArrayList;
import java.util.List;

public class WorkLauncher {
    public final List<Object[]> stopped = new ArrayList<>();

    public void stopWork(p2.StartStopToken token, int reason) {
        stopped.add(new Object[] {token, reason});
    }
}
