// Stands in for the measurement task kind that starts the upload controller.
package app.upload;

public final class UploadStarter {
}
