/*
 * Tests one upload attempt run through JobRunnable. A network check is queued first. Then,
 * depending on the outcome, a retry keeps the attempt when there is no network, the request is
 * sent, or a failed send schedules a JobScheduler job with the next attempt number. The helper
 * runs attempt 3; the last test starts the resulting job through JobInfoSchedulerService and sees
 * attempt 5 scheduled and the job finished.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.net.ConnectivityManager;

import app.alert.AlertSender;
import app.errors.NetworkException;
import app.jobs.NetworkJobContext;
import app.requests.SyncRequest;
import app.tasks.TaskQueue;
import app.work.NetworkCheckTask;
import app.work.NetworkRetryTask;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/** JobRunnable kind 2: one upload attempt. */
@RunWith(RobolectricTestRunner.class)
public class UploadAttemptTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TaskQueue queue = new TaskQueue();
    /**
     * Attempt number the request last sent with; stays 0 when send never ran.
     */
    private int sentAttempt;
    /**
     * How many times JobRunnable's completion callback ran.
     */
    private int done;

    /** Runs attempt 3 of an upload that fails or not; returns the upload the job scheduler then holds. */
    private JobInfo attempt(boolean fails) {
        SyncRequest request = new SyncRequest("cct") {
            @Override
            public void send(int attempt) throws NetworkException {
                if (fails) throw new NetworkException("unreachable");
                sentAttempt = attempt;
            }
        };
        NetworkJobContext uploader = new NetworkJobContext(context, queue, queue, new AlertSender(context));
        // The completion callback must run exactly once whatever the outcome.
        new JobRunnable(uploader, request, 3, () -> done++).run();
        assertEquals(1, done);
        assertTrue(queue.ran.get(0) instanceof NetworkCheckTask);
        // Pending jobs are keyed by the hashCode of "cct", so null means nothing is scheduled.
        return context.getSystemService(JobScheduler.class).getPendingJob("cct".hashCode());
    }

    @Test
    public void withoutNetworkARetryIsQueuedWithTheSameAttempt() {
        // With no active network, send is skipped, and both the retry task and the pending job
        // keep attempt 3.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        JobInfo retry = attempt(false);
        assertEquals(3, ((NetworkRetryTask) queue.ran.get(1)).attempt);
        assertEquals(3, retry.getExtras().getInt("attemptNumber"));
        assertEquals(0, sentAttempt);
    }

    @Test
    public void withANetworkTheRequestRuns() {
        assertNull(attempt(false));
        assertEquals(3, sentAttempt);
        assertEquals(1, queue.ran.size());
    }

    @Test
    public void aNetworkFailureReschedulesWithTheNextAttemptWhichTheStartedJobMakesAndFinishes() throws Exception {
        JobInfo job = attempt(true);
        // A failed send schedules attempt 4, and the job's service requires the bind permission.
        assertEquals(4, job.getExtras().getInt("attemptNumber"));
        assertEquals(JobService.PERMISSION_BIND, context.getPackageManager().getServiceInfo(job.getService(), 0).permission);

        JobParameters params = Shadow.newInstanceOf(JobParameters.class);
        // JobParameters is built as a shadow instance, and the job's extras are set on it by
        // reflection.
        ReflectionHelpers.setField(params, "extras", job.getExtras());
        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).create().get();
        service.onStartJob(params);
        // Waits on an empty task submitted to the same executor before reading the scheduler
        // again.
        EventListener.getExecutor().submit(() -> { }).get();
        JobInfo next = context.getSystemService(JobScheduler.class).getPendingJob("cct".hashCode());
        assertEquals(5, next.getExtras().getInt("attemptNumber"));
        assertTrue(shadowOf(service).getIsJobFinished());
    }
}
