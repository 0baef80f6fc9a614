package app.alert;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import app.requests.SyncRequest;

/** Sends alerts; schedules uploads with the job scheduler. */
public class AlertSender {
    public final Context context;

    public AlertSender(Context context) {
        this.context = context;
    }

    /** Schedules the upload as the given attempt, waiting longer for each further attempt, once a network is up. */
    public void scheduleUpload(SyncRequest request, int attempt, boolean force) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backend", request.backend);
        extras.putInt("attemptNumber", attempt);
        ComponentName service = new ComponentName(context,
                "com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService");
        context.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(request.backend.hashCode(), service)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(30_000L * attempt)
                .setExtras(extras)
                .build());
    }
}
