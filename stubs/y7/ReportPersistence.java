// Stands in for Crashlytics' report persistence: keeps the events written.
package y7;

import java.util.ArrayList;
import java.util.List;

public class ReportPersistence {
    public final List<Object[]> events = new ArrayList<>();

    public void persistEvent(Throwable cause, Thread thread, String type, u7.EventMetadata meta, boolean fatal) {
        events.add(new Object[] {cause, thread, type, meta, fatal});
    }
}
