// Stands in for the SDK's shrunk hash map.
package collection;

import java.util.HashMap;

public final class ObjectMap extends HashMap<Object, Object> {
}
