// Stands in for the measurement upload controller's upload job.
package app.dispatch;

import app.flags.UploadController;

public final class UploadTask {
    public final UploadController controller;

    public UploadTask(UploadController controller) {
        this.controller = controller;
    }
}
