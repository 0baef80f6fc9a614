// Stands in for the work runtime's processor: j lists its execution listeners, k is its lock.
package p2;

import java.util.ArrayList;

public class Processor {
    public final ArrayList j = new ArrayList();
    public final Object k = new Object();
}
