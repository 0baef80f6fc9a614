// Stands in for the ads SDK's flag registry: each flag key maps to its current value.
package adflags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map<Object, Object> values = new ConcurrentHashMap<>();
}
