// Stands in for the SDK's shrunk set of components.
package components;

import java.util.HashSet;

public final class ComponentSet extends HashSet<Object> {
}
