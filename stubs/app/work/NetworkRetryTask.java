// Stands in for the transport runtime's retry of an upload that found no network: schedules it again, same attempt.
package app.work;

import app.jobs.NetworkJobContext;
import app.requests.SyncRequest;

public final class NetworkRetryTask implements Runnable {
    public final NetworkJobContext context;
    public final SyncRequest request;
    public final int attempt;

    public NetworkRetryTask(NetworkJobContext context, SyncRequest request, int attempt) {
        this.context = context;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        context.sender.scheduleUpload(request, attempt, false);
    }
}
