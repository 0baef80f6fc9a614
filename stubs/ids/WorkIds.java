// Stands in for WorkManager's id of a work spec.
package ids;

import model.WorkSpecRecord;

public final class WorkIds {
    public static String idOf(WorkSpecRecord spec) {
        return spec.id;
    }
}
