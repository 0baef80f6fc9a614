// Stands in for the transport runtime's job service: it makes the scheduled upload attempt and finishes the job; v is the last job id it ran.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import app.alert.AlertSender;
import app.billing.DispatchRunnable;
import app.billing.JobRunnable;
import app.jobs.NetworkJobContext;
import app.requests.SyncRequest;
import app.tasks.TaskQueue;

public class JobInfoSchedulerService extends JobService {
    public static int v;

    @Override
    public boolean onStartJob(JobParameters params) {
        v = params.getJobId();
        PersistableBundle extras = params.getExtras();
        NetworkJobContext uploader = new NetworkJobContext(this, new TaskQueue(), new TaskQueue(), new AlertSender(this));
        new JobRunnable(uploader, SyncRequest.BY_BACKEND.get(extras.getString("backend")), extras.getInt("attemptNumber"),
                new DispatchRunnable(this, 10, params)).run();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
