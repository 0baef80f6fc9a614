// Stands in for a lazy set provider: providers queues them, values holds them once resolved.
package m7;

import java.util.HashSet;
import java.util.Set;

public class LazySet {
    public final Set providers = new HashSet();
    public Set values;
}
