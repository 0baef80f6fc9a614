/*
 * Runs one of three background steps, chosen by kind. Kind 0 runs a MainJobService job by id, logs
 * its start and end, and then queues a kind 1 runnable on the shared executor, which passes the
 * same id, name and parameters to MainJobService.runJobTask. Kind 2, built only by the second
 * constructor, queues a network check and then either queues a retry when no network is connected
 * or runs the sync request directly. A NetworkException reschedules the upload with the next
 * attempt number, and the completion callback runs on every path.
 */
package app.billing;

import android.app.job.JobParameters;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.errors.NetworkException;
import app.jobs.NetworkJobContext;
import app.requests.SyncRequest;
import app.tasks.TaskQueue;
import app.work.NetworkCheckTask;
import app.work.NetworkRetryTask;
import com.bloketech.lockwatch.MainJobService;
import common.AppUtils;

import java.util.Objects;

public final class JobRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Holds the job id for kinds 0 and 1 and the attempt count for kind 2.
     */
    public final int number;
    public final Object extra;

    /**
     * Builds kind 0 or 1, which read the same four fields.
     */
    public JobRunnable(MainJobService mainJobService, int jobId, String jobName, JobParameters jobParameters, int kind) {
        this.kind = kind;
        this.target = mainJobService;
        this.number = jobId;
        this.payload = jobName;
        this.extra = jobParameters;
    }

    public JobRunnable(NetworkJobContext networkJobContext, SyncRequest syncRequest, int attempt, Runnable onDone) {
        this.kind = 2;
        this.target = networkJobContext;
        this.payload = syncRequest;
        this.number = attempt;
        this.extra = onDone;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainJobService mainJobService = (MainJobService) target;
                String jobName = (String) payload;
                JobParameters jobParameters = (JobParameters) extra;
                AppUtils.info("MainJobService", "Background job started " + number + " (" + jobName + ")");
                try {
                    mainJobService.runJob(number);
                } catch (Exception e2) {
                    AppUtils.error("MainJobService", "Job failed", e2);
                } finally {
                    AppUtils.info("MainJobService", "Background job completed " + number + " (" + jobName + ")");
                    EventListener.getExecutor().execute(new JobRunnable(mainJobService, number, jobName, jobParameters, 1));
                }
                return;
            case 1:
                MainJobService.runJobTask((MainJobService) target, number, (String) payload, (JobParameters) extra);
                return;
            default:
                NetworkJobContext networkJobContext = (NetworkJobContext) target;
                SyncRequest syncRequest = (SyncRequest) payload;
                Runnable runnable = (Runnable) extra;
                TaskQueue taskQueue = networkJobContext.retryQueue;
                try {
                    TaskQueue checkQueue = networkJobContext.checkQueue;
                    Objects.requireNonNull(checkQueue);
                    taskQueue.submit(new NetworkCheckTask(checkQueue, 1));
                    // getActiveNetworkInfo returns null when no network is active, and that case
                    // is treated the same as disconnected.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) networkJobContext.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        taskQueue.submit(new NetworkRetryTask(networkJobContext, syncRequest, number));
                    } else {
                        networkJobContext.executeJob(syncRequest, number);
                    }
                } catch (NetworkException networkException) {
                    // A NetworkException raised in the try block reschedules the upload with the
                    // attempt number plus one, so attempt 2 becomes 3, with false as the third
                    // argument.
                    networkJobContext.sender.scheduleUpload(syncRequest, number + 1, false);
                    return;
                } finally {
                    // The callback runs after success, after a queued retry and after a caught or
                    // uncaught exception alike.
                    runnable.run();
                }
                return;
        }
    }
}
