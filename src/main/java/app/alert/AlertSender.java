package app.alert;

import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PersistableBundle;

import app.requests.SyncRequest;

/**
 * Device admin helper: the context, the DevicePolicyManager and the admin receiver's ComponentName; it also
 * keeps the app-set-ID preferences and schedules uploads with the job scheduler.
 */
public class AlertSender {
    public final Context context;

    public final DevicePolicyManager devicePolicyManager;
    public final ComponentName adminComponent;

    public AlertSender(Context context) {
        this.context = context;
        devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(context, AdminReceiver.class);
    }

    public static SharedPreferences getAppSetPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /**
     * Schedules the upload as the given attempt once a network is up, waiting longer for each further attempt
     * unless forced.
     */
    public void scheduleUpload(SyncRequest request, int attempt, boolean force) {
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
