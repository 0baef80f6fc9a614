// Stands in for the transport runtime's uploader: its context, queues and scheduler, and the upload itself.
package app.jobs;

import android.content.Context;

import app.alert.AlertSender;
import app.errors.NetworkException;
import app.requests.SyncRequest;
import app.tasks.TaskQueue;

public final class NetworkJobContext {
    public final Context context;
    public final TaskQueue checkQueue;
    public final TaskQueue retryQueue;
    public final AlertSender sender;

    public NetworkJobContext(Context context, TaskQueue checkQueue, TaskQueue retryQueue, AlertSender sender) {
        this.context = context;
        this.checkQueue = checkQueue;
        this.retryQueue = retryQueue;
        this.sender = sender;
    }

    public void executeJob(SyncRequest request, int attempt) throws NetworkException {
        request.send(attempt);
    }
}
