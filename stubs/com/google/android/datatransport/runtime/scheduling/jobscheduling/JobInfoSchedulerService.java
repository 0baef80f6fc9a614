// Stands in for the transport runtime's job service: it makes the scheduled upload attempt and finishes the job; lastJobId is the last job id it ran.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import app.alert.AlertSender;
import app.billing.DispatchRunnable;
import app.billing.EventListener;
import app.billing.JobRunnable;
import app.jobs.NetworkJobContext;
import app.requests.SyncRequest;
import app.tasks.TaskQueue;

public class JobInfoSchedulerService extends JobService {
    public static int lastJobId;

    @Override
    public boolean onStartJob(JobParameters params) {
        lastJobId = params.getJobId();
        PersistableBundle extras = params.getExtras();
        SyncRequest request = SyncRequest.BY_BACKEND.get(extras.getString("backend"));
        if (request == null) {
            // The request went with an earlier process: nothing is left to send.
            return false;
        }
        NetworkJobContext uploader = new NetworkJobContext(this, new TaskQueue(), new TaskQueue(), new AlertSender(this));
        // The attempt goes off the main thread, as MainJobService's job does.
        EventListener.getExecutor().execute(
                new JobRunnable(uploader, request, extras.getInt("attemptNumber"), new DispatchRunnable(this, 10, params)));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
