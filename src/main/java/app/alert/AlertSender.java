package app.alert;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PersistableBundle;

import app.requests.SyncRequest;

/** Minimal copy (owned by the main-screen helper): the context, app-set-ID preferences, uploads scheduled with the job scheduler. */
public class AlertSender {
    public final Context primary;

    public AlertSender(Context context) {
        this.primary = context;
    }

    public static SharedPreferences getAppSetPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Schedules the upload as the given attempt once a network is up, waiting longer for each further attempt
     * unless forced.
     */
    public void scheduleUpload(SyncRequest request, int attempt, boolean force) {
        Context context = primary;
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backend", request.backend);
        extras.putInt("attemptNumber", attempt);
        ComponentName service = new ComponentName(context,
                "com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService");
        context.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(request.backend.hashCode(), service)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(force ? 0 : 30_000L * attempt)
                .setExtras(extras)
                .build());
    }
}
