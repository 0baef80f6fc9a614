package com.bloketech.lockwatch;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.alerts.CameraHelper;
import app.billing.EventListener;
import app.billing.JobRunnable;
import app.storage.PhotoStore;

/** Runs the scheduled background job on the app's executor: one still, kept as a new alert history row. */
public class MainJobService extends JobService {
    /** Job ids; each names the trigger its history row records. */
    public static final int JOB_UNLOCK_ATTEMPT = 1;
    public static final int JOB_SIM_CHANGE = 2;
    public static final int JOB_POWER_ON = 3;
    static final long CAPTURE_TIMEOUT_MILLIS = 10_000;

    public static volatile int lastJobId;

    static String jobName(int jobId) {
        switch (jobId) {
            case JOB_SIM_CHANGE:
                return "sim";
            case JOB_POWER_ON:
                return "shutdown";
            default:
                return "unlock";
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        int jobId = params.getJobId();
        lastJobId = jobId;
        EventListener.getExecutor().execute(new JobRunnable(this, jobId, jobName(jobId), params, 0));
        // The job goes on in the background; runJobTask finishes it.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /** Takes a still and keeps it as a new history row. */
    public void runJob(int jobId) throws Exception {
        byte[] jpeg = new CameraHelper(this).takeStill(CAPTURE_TIMEOUT_MILLIS);
        new PhotoStore(this, 17).addCapture(jobName(jobId), jpeg);
    }

    public static void runJobTask(MainJobService service, int jobId, String jobName, JobParameters params) {
        service.jobFinished(params, false);
    }
}
