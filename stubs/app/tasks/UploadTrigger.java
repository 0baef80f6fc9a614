// Stands in for the measurement task that schedules an upload.
package app.tasks;

import app.flags.ServiceScope;

public final class UploadTrigger {
    public final ServiceScope scope;

    public UploadTrigger(ServiceScope scope) {
        this.scope = scope;
    }
}
