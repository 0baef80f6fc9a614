// Stands in for the work runtime's task executor: keeps the start requests it was given.
package k0;

import java.util.ArrayList;
import java.util.List;

public class WorkLauncher {
    public final List<Object[]> started = new ArrayList<>();

    public void G(p2.StartStopToken token, int reason) {
        started.add(new Object[] {token, reason});
    }
}
