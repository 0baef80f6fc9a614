// Stands in for a lazy set provider: a queues providers, b holds values once resolved.
package m7;

import java.util.HashSet;
import java.util.Set;

public class LazySet {
    public final Set a = new HashSet();
    public Set b;
}
