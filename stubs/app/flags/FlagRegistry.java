// Stands in for the measurement library's list of every flag made.
package app.flags;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    public static final List<Flag> registered = new CopyOnWriteArrayList<>();
}
