/*
 * Runs TaggedRunnable with measurement targets and checks the work each tag starts: upload
 * start-up and scheduling, clearing elapsed times, going to background, service disconnect and
 * reconnect, trigger registration and app set id expiry. A shared ServiceScope supplies the
 * uploader job, the service client and the trigger state. PendingJob scheduling is seen through
 * its handler's queued callbacks, and config flags are cleared after each test.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;

import app.alert.AlertSender;
import app.config.ConfigSource;
import app.flags.BackgroundTask;
import app.flags.ConnectionHandler;
import app.flags.EventStore;
import app.flags.LifecycleListener;
import app.flags.MeasurementProxyTest;
import app.flags.MeasurementServiceProxy;
import app.flags.PendingJob;
import app.flags.Preferences;
import app.flags.ServiceCall;
import app.flags.ServiceClient;
import app.flags.ServiceScope;
import app.flags.SessionJob;
import app.flags.SessionTracker;
import app.flags.TaskRunnable;
import app.flags.UploadController;
import app.tasks.UploadTrigger;
import app.upload.UploadStarter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TaggedRunnableMeasurementTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ServiceScope scope = new ServiceScope(context);

    @After
    public void clearFlags() {
        ConfigSource.STORE.values.clear();
    }

    private static boolean scheduled(PendingJob job) {
        // True while the job's task is queued on its handler; this is how scheduling and
        // cancelling are observed.
        return job.handler.hasCallbacks(job.task);
    }

    private static long count(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery("SELECT count(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private static void addTriggerUri(SQLiteDatabase db, long timestamp) {
        ContentValues values = new ContentValues();
        values.put("uri", "https://example.com/t");
        values.put("timestamp_millis", timestamp);
        db.insert("trigger_uris", null, values);
    }

    @Test
    public void uploadControllerStartCreatesComponentsDeletesStaleTriggersAndSchedulesUpload() {
        // A separate controller opens the store first, so rows exist before the controller under
        // test starts.
        SQLiteDatabase db = new EventStore(new UploadController(scope)).getDatabase();
        // Timestamp 0 is stale and the current time is fresh, so start-up deletion leaves one row.
        addTriggerUri(db, 0L);
        addTriggerUri(db, System.currentTimeMillis());
        UploadController controller = new UploadController(scope);

        new TaggedRunnable(controller, new UploadStarter()).run();

        assertTrue(controller.ready.get());
        assertEquals(controller.expectedCount, controller.initializedCount);
        assertTrue(controller.connectivity != null && controller.configCache != null
                && controller.secondaryStore != null && controller.processor != null
                && controller.uploadTask != null);
        assertEquals(1, count(controller.store.getDatabase(), "trigger_uris"));
        long firstRun = controller.state.firstRunTime.get();
        assertTrue(firstRun > 0);
        assertTrue(scheduled(scope.uploader));

        // Tag 27 must not overwrite a first-run time that is already set.
        controller.state.firstRunTime.set(7L);
        new TaggedRunnable(27, controller).run();
        assertEquals(7L, controller.state.firstRunTime.get());
    }

    @Test
    public void uploadTaskAndUploadTriggerScheduleAnUpload() {
        UploadController controller = new UploadController(scope);
        new TaggedRunnable(new UploadTask(controller), true).run();
        assertTrue(scheduled(scope.uploader));

        // Cancelling first makes the scheduling by tag 28 observable on its own.
        scope.uploader.cancel();
        new TaggedRunnable(28, new UploadTrigger(scope)).run();
        assertTrue(scheduled(scope.uploader));
    }

    @Test
    public void clearingElapsedTimesZeroesEveryRawEvent() {
        EventStore store = new EventStore(new UploadController(scope));
        ContentValues values = new ContentValues();
        values.put("name", "e");
        values.put("elapsed_time", 42L);
        store.getDatabase().insert("raw_events", null, values);

        // Tag 22 sets elapsed_time to 0 in every raw_events row.
        new TaggedRunnable(22, store).run();

        try (Cursor c = store.getDatabase().rawQuery("SELECT elapsed_time FROM raw_events", null)) {
            c.moveToFirst();
            assertEquals(0L, c.getLong(0));
        }
    }

    @Test
    public void goingToBackgroundStoresStateStopsSessionSendsMetadataAndSchedulesBatchUpload() {
        // Enables batch upload so going to background also schedules the uploader; clearFlags
        // removes it.
        ConfigSource.STORE.values.put("measurement.sgtm.batch.upload_enabled", "true");
        SessionTracker tracker = new SessionTracker(scope);
        SessionJob sessionJob = (SessionJob) tracker.timer.timeoutJob;
        // A pending session timeout lets the test see that backgrounding cancels it.
        sessionJob.schedule(60000L);

        // The first timestamp, 1234, becomes the session timer's end.
        new TaggedRunnable(26, new BackgroundTask(new LifecycleListener(tracker), 1234L, 5678L)).run();

        assertTrue(context.getSharedPreferences(Preferences.NAME, 0).getBoolean("backgrounded", false));
        assertTrue(tracker.inBackground);
        assertEquals(1234L, tracker.timer.endElapsedMillis);
        assertFalse(scheduled(sessionJob));
        // With no service connection, the metadata call waits in the client's pending list.
        ServiceClient client = scope.getServiceClient();
        assertEquals(context.getPackageName(), ((ServiceCall) client.pending.get(0)).metadata.packageName);
        assertTrue(scheduled(scope.uploader));

        MeasurementProxyTest.Service service = new MeasurementProxyTest.Service();
        // Once connected and with a service version set, the same tag reaches the service: two
        // calls with code 27, and a parcel holding 1 and then the package name.
        client.connected(new MeasurementServiceProxy(service));
        scope.utils.serviceVersion = 242600;
        new TaggedRunnable(26, new BackgroundTask(new LifecycleListener(tracker), 1234L, 5678L)).run();
        assertEquals(Arrays.asList(27, 27), service.codes);
        assertEquals(1, service.sent.readInt());
        assertEquals(context.getPackageName(), service.sent.readString());
    }

    @Test
    public void disconnectAndDelayedReconnectReachTheServiceClient() {
        ServiceClient client = scope.getServiceClient();
        // Makes bindService connect with a plain Binder so retryConnection can succeed.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(null, new Binder());
        client.retryConnection();
        ShadowLooper.idleMainLooper();
        assertTrue(client.isConnected());
        ConnectionHandler handler = new ConnectionHandler(client);

        // Tag 24 disconnects the client. Tag 25, with a TaskRunnable over the same handler,
        // reconnects it once the main looper idles.
        new TaggedRunnable(24, handler).run();
        assertFalse(client.isConnected());

        new TaggedRunnable(25, new TaskRunnable(null, handler, 2, false)).run();
        ShadowLooper.idleMainLooper();
        assertTrue(client.isConnected());
    }

    @Test
    public void triggerRegistrationRunsOnlyWhenEligible() throws InterruptedException {
        new TaggedRunnable(-1, scope).run();
        // Without eligibility, tag -1 only logs under the FA tag.
        assertEquals("registerTrigger called but app not eligible", ShadowLog.getLogsForTag("FA").get(0).msg);

        scope.utils.triggerEligibility = 1;
        // A scheduled job placed in the trigger state shows that registration cancels it.
        PendingJob pending = new PendingJob(() -> { });
        pending.schedule(60000L);
        scope.triggers.pendingJob = pending;
        new TaggedRunnable(-1, scope).run();

        assertFalse(scheduled(pending));
        // Registration finishes off the test thread, so the count is polled every 10 ms for up to
        // 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (scope.triggers.registrations.get() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(1, scope.triggers.registrations.get());
    }

    @Test
    public void expiredAppSetIdIsCleared() {
        SharedPreferences prefs = AlertSender.getAppSetPreferences(context);
        // A last-used time of 0 makes the stored id expired, so tag 13 removes both keys.
        prefs.edit().putString("app_set_id", "id").putLong("app_set_id_last_used_time", 0L).commit();

        new TaggedRunnable(13, new AlertSender(context)).run();

        assertNull(prefs.getString("app_set_id", null));
        assertFalse(prefs.contains("app_set_id_last_used_time"));
    }
}
