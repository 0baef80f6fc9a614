// Stands in for the Kotlin collection helper: a collection's size, else the given default.
package app.collections;

import java.util.Collection;

public final class CollectionHelpers {
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
