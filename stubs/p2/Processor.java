// Stands in for the work runtime's processor: its execution listeners and its lock.
package p2;

import java.util.ArrayList;

public class Processor {
    public final ArrayList listeners = new ArrayList();
    public final Object lock = new Object();
}
