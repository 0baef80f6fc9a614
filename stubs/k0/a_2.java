// Stands in for the work runtime's task executor: keeps the start requests it was given.
package k0;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<Object[]> started = new ArrayList<>();

    public void G(p2.i_2 token, int reason) {
        started.add(new Object[] {token, reason});
    }
}
