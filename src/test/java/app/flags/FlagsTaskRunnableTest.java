/*
 * Runs TaskRunnable with kinds 0 to 7, 15 to 21 and the unrecognized code 99. Each case calls run
 * directly on the test thread inside a Robolectric application and then checks the side effect on
 * the object passed in. Each test builds its collaborators in place and verifies through fields
 * they expose: a screen-reporting client bound to a fake measurement service, API connection
 * managers, value caches, serial queues, ad loaders and work processors. Some effects show only
 * after the main looper is idled or the shadow clock is advanced. The static cache registry is
 * emptied in a finally block so later tests start clean.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import adclient.AdFrameHost;
import adclient.AdRequestData;
import adload.AdLoaderHandle;
import adload.AdRequestWrapper;
import adload.AdViewBase;
import api.ApiConnection;
import api.ApiConnectionManager;
import api.ApiIdentifier;
import api.SignInHandler;
import client.ApiClient;
import common.AccountAccessorProxy;
import common.AccountResponse;
import concurrent.PendingFuture;
import constraints.WorkConstraints;
import coroutines.HandlerDispatcher;
import coroutines.SuspendedCall;
import coroutines.TaskDispatcher;
import dispatch.CallbackHolder;
import dispatch.SignInCallback;
import foreground.ForegroundDispatcher;
import model.WorkSpecRecord;
import results.FailureResult;
import serial.SerialQueue;
import service.ServiceHolder;
import signin.SignInResult;
import status.ConnectionStatus;
import taskexec.WorkTaskExecutor;
import tasks.TaskRunners;
import work.WorkProcessor;
import work.WorkerRunner;
import wrappers.WrappedObject;

import com.google.android.gms.internal.ads.AdTimings;
import com.google.android.gms.internal.ads.ValueSource;
import com.google.android.gms.internal.ads.AdCrashReporter;
import com.google.android.gms.internal.measurement.CacheEntry;
import com.google.android.gms.internal.measurement.CachedValue;
import com.google.android.gms.internal.measurement.InvalidationCallback;
import com.google.android.gms.internal.measurement.InvalidationListener;
import com.google.android.gms.internal.measurement.InvalidationListeners;
import com.google.android.gms.internal.measurement.InvalidationNotifier;
import com.google.android.gms.internal.measurement.ValueCache;
import com.google.android.gms.internal.measurement.ValueHolder;

/** TaskRunnable kinds 0 to 7 and 15 to 21 and the default kind; kinds 8 to 14 are in FlagsTaskChainTest. */
@RunWith(RobolectricTestRunner.class)
public class FlagsTaskRunnableTest {
    /**
     * Shared by every test as the context for clients, services and views.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fake binder from MeasurementProxyTest that records the transaction codes it receives in
     * codes and the data sent to it in sent.
     */
    private final MeasurementProxyTest.Service service = new MeasurementProxyTest.Service();

    private static void run(Object first, Object second, int kind) {
        new TaskRunnable(first, second, kind, false).run();
    }

    @Test
    public void screenIsSentToTheService() {
        ServiceClient client = new ServiceClient(new ServiceScope(app));
        // client.service is still null, so sending the current screen fails and the failure is
        // logged under tag "FA".
        new TaskRunnable(client, new AnalyticsActivity(3L, "Main", "MainActivity")).run();
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.contains("Failed to send current screen to service"));

        client.service = new MeasurementServiceProxy(service);
        // Once a proxy is set, the screen goes out as transaction 10 with the id, screen name,
        // class name and package name in that order. The reads must follow the same order.
        new TaskRunnable(client, new AnalyticsActivity(3L, "Main", "MainActivity")).run();
        assertEquals(Collections.singletonList(10), service.codes);
        assertEquals(3L, service.sent.readLong());
        assertEquals(Arrays.asList("Main", "MainActivity", app.getPackageName()),
                Arrays.asList(service.sent.readString(), service.sent.readString(), service.sent.readString()));
        // A null activity is still sent, as id 0 followed by null strings.
        new TaskRunnable(client, null).run();
        assertEquals(0L, service.sent.readLong());
        assertNull(service.sent.readString());
    }

    @Test
    public void disconnectThenReconnect() {
        ServiceClient client = new ServiceClient(new ServiceScope(app));
        client.service = new MeasurementServiceProxy(service);
        // Kind 1 passes a component name to the connection, which is handled as a disconnect and
        // clears client.service.
        run(new ComponentName(app, "Service"), client.connection, 1);
        assertNull(client.service);

        client.service = new MeasurementServiceProxy(service);
        // Kind 2 with status 7777 also clears the service and schedules a reconnect on
        // reconnectExecutor. The pending future's delay is read from the queue, and then
        // shutdownNow stops it from firing during the rest of the test.
        run(new ConnectionStatus(7777, null, null), client.connection, 2);
        assertNull(client.service);
        ScheduledThreadPoolExecutor delayed = (ScheduledThreadPoolExecutor) client.reconnectExecutor;
        long delay = ((ScheduledFuture<?>) delayed.getQueue().peek()).getDelay(TimeUnit.MILLISECONDS);
        delayed.shutdownNow();
        assertTrue(delay > 4000 && delay <= 5000);

        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, "Service"), service);
        // With a bindable component registered, status 8 leads to a rebind. The bind result is
        // delivered on the main looper, so the service appears only after the looper is idled.
        run(new ConnectionStatus(8, null, null), client.connection, 2);
        ShadowLooper.idleMainLooper();
        assertTrue(client.service instanceof MeasurementServiceProxy);

        shadowOf(app).setComponentNameAndServiceForBindService(null, null);
        // Once the bind target is removed, the reconnect gets no service. A later screen send then
        // leaves client.service null.
        run(new ConnectionStatus(8, null, null), client.connection, 2);
        ShadowLooper.idleMainLooper();
        new TaskRunnable(client, null).run();
        assertNull(client.service);
    }

    @Test
    public void managerRunsQueuedTask() {
        UploadController manager = new UploadController(new ServiceScope(app));
        // Setting ready makes the three-argument runnable execute its task at once instead of
        // leaving it in pendingTasks.
        manager.ready.set(true);
        List<String> ran = new ArrayList<>();
        new TaskRunnable(null, manager, () -> ran.add("task")).run();
        assertEquals(Collections.singletonList("task"), ran);
        assertTrue(manager.pendingTasks.isEmpty());
    }

    /**
     * A stub that records the params passed to finishJob. onBind returns null because nothing
     * binds to it.
     */
    static class JobService extends Service implements JobServiceCallback {
        JobParameters finished;

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void finishJob(JobParameters params) {
            finished = params;
        }
    }

    @Test
    public void jobServiceIsTold() {
        JobService jobService = new JobService();
        JobParameters params = Shadow.newInstanceOf(JobParameters.class);
        // Kind 4 tells the held service that the job finished, passing the same params instance.
        run(new ServiceHolder(jobService), params, 4);
        assertSame(params, jobService.finished);
    }

    @Test
    public void futureResumesSuspendedCall() {
        PendingFuture<String> ok = new PendingFuture<>();
        ok.complete("v");
        SuspendedCall resumed = new SuspendedCall();
        // Kind 5 resumes the call with a completed future's value.
        run(ok, resumed, 5);
        assertEquals("v", resumed.result);

        PendingFuture<String> bad = new PendingFuture<>();
        IOException error = new IOException("x");
        bad.completeExceptionally(error);
        SuspendedCall failed = new SuspendedCall();
        run(bad, failed, 5);
        // A future that failed resumes the call with a FailureResult wrapping the same exception
        // instance.
        assertSame(error, ((FailureResult) failed.result).exception);

        PendingFuture<String> cancelled = new PendingFuture<>();
        cancelled.cancel(false);
        SuspendedCall dropped = new SuspendedCall();
        // A cancelled future marks the call cancelled without resuming it.
        run(cancelled, dropped, 5);
        assertTrue(dropped.cancelled && !dropped.resumed);
    }

    @Test
    public void adsAreLoaded() {
        AdLoaderHandle loader = new AdLoaderHandle(app);
        AdRequestData data = new AdRequestData("https://example.com");
        // Kind 6 hands the request data to the loader service unchanged, as the same instance.
        run(loader, data, 6);
        assertSame(data, loader.loaderService.requests.get(0).request);

        AdViewBase adView = new AdViewBase(app);
        // Kind 7 on a view with no ad unit id reports the call to the crash reporter under
        // "BaseAdView.loadAd". Once the id is set, the delegate receives the request data.
        run(adView, new AdRequestWrapper(data), 7);
        assertTrue(AdCrashReporter.getInstance(app).reported.contains("BaseAdView.loadAd"));
        adView.delegate.adUnitId = "unit";
        run(adView, new AdRequestWrapper(data), 7);
        assertSame(data, adView.delegate.loaded);
    }

    @Test
    public void runningConstrainedSpecIsTracked() {
        WorkProcessor processor = new WorkProcessor();
        // w1 is built with constraints flag true, w2 with false, and w3 is not running at all.
        processor.running.put("w1", new WorkerRunner(new WorkSpecRecord("w1", new WorkConstraints(true))));
        processor.running.put("w2", new WorkerRunner(new WorkSpecRecord("w2", new WorkConstraints(false))));
        ForegroundDispatcher dispatcher = new ForegroundDispatcher(processor,
                new WorkTaskExecutor(new TaskDispatcher(TaskRunners.DIRECT)));
        for (String id : Arrays.asList("w1", "w2", "w3")) {
            run(id, dispatcher, 15);
        }
        // Kind 15 tracks only w1, the running spec whose constraints were built with true. w2 and
        // w3 are skipped.
        assertEquals(Collections.singleton("w1"), dispatcher.trackedSpecs.keySet());
        assertTrue(dispatcher.trackingJobs.get("w1").started);
    }

    @Test
    public void signInResultsConnectTheClient() {
        ApiConnectionManager manager = new ApiConnectionManager();
        ApiIdentifier key = new ApiIdentifier();
        ApiConnection connection = new ApiConnection();
        manager.clientConnections.put(key, connection);
        ConnectionStatus ok = new ConnectionStatus(0, null, null);
        Set<String> scopes = Collections.singleton("profile");

        ApiClient plain = new ApiClient(false, scopes);
        // Kind 16 with status 0 connects a client built with false straight away and gives it the
        // scopes.
        run(ok, new SignInCallback(plain, manager, key), 16);
        assertTrue(plain.connected);
        assertEquals(scopes, plain.scopes);

        ApiClient needsSignIn = new ApiClient(true, null);
        SignInCallback callback = new SignInCallback(needsSignIn, manager, key);
        // A client built with true is not connected yet. Its callback is only marked ready and
        // waits for a sign-in result.
        run(ok, callback, 16);
        assertTrue(callback.ready && !needsSignIn.connected);
        SignInCallback remote = new SignInCallback(new ApiClient(true, null), manager, key);
        // Kind 18 with a successful account response carrying a binder gives the callback an
        // AccountAccessorProxy.
        run(new SignInResult(ok, new AccountResponse(ok, new Binder())), new SignInHandler(null, remote, scopes), 18);
        assertTrue(remote.accountAccessor instanceof AccountAccessorProxy);

        // An account response with status 5 is recorded as the failure on the manager's connection
        // for key.
        run(new SignInResult(ok, new AccountResponse(new ConnectionStatus(5, null, null), null)), new SignInHandler(null, callback, scopes), 18);
        assertEquals(5, connection.failure.code);
        // A failing status sent through kind 16 takes the same failure path and overwrites the
        // code with 8.
        run(new ConnectionStatus(8, null, null), callback, 16);
        assertEquals(8, connection.failure.code);
    }

    @Test
    public void configInvalidationClearsAndNotifiesOnce() {
        // REGISTRY is a static shared map, so the finally block below must clear it even if a run
        // throws.
        ConcurrentHashMap<String, CacheEntry> registry = (ConcurrentHashMap<String, CacheEntry>) ValueCache.REGISTRY.value;
        ValueCache stale = new ValueCache();
        ValueCache live = new ValueCache();
        // Only live is clearable and holds a value. stale is registered empty.
        live.clearable = true;
        live.value = new CachedValue(true, new ValueSource(0));
        registry.put("stale", new CacheEntry(stale));
        registry.put("live", new CacheEntry(live));
        AtomicInteger notified = new AtomicInteger();
        InvalidationListeners listeners = new InvalidationListeners();
        listeners.list.addAll(Arrays.asList(new InvalidationListener(), new InvalidationListener()));
        CallbackHolder holder = new CallbackHolder();
        // notified counts calls to the notifier and not to the listeners, so the two listeners
        // still add up to one notification.
        holder.callback = new InvalidationCallback(new InvalidationNotifier(notified::incrementAndGet), listeners);
        try {
            // The first payload names live, stale and an unregistered key. live is cleared and its
            // clearedCount goes to 1, and the unregistered key is skipped. The second payload adds
            // no further notification, which leaves the total at 1.
            run(holder, new ValueHolder(keys("live", "stale", "missing")), 17);
            run(holder, new ValueHolder(new byte[] {1, 2}), 17);
        } finally {
            registry.clear();
        }
        assertEquals(1, notified.get());
        assertNull(live.value);
        assertEquals(1, ((AtomicInteger) live.clearedCount.value).get());
    }

    /**
     * Writes each key as a marker byte 0x0A, a single length byte and then the key's bytes. For
     * example, "live" gives 0x0A, 4, then l, i, v, e. write(int) keeps only the low 8 bits, so the
     * length is stored in one byte.
     */
    private static byte[] keys(String... keys) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String key : keys) {
            out.write(0x0A);
            out.write(key.length());
            out.write(key.getBytes(), 0, key.length());
        }
        return out.toByteArray();
    }

    @Test
    public void dispatcherResumesCall() {
        HandlerDispatcher dispatcher = new HandlerDispatcher(new Handler(Looper.getMainLooper()));
        SuspendedCall call = new SuspendedCall();
        // Kind 19 resumes the call and records the dispatcher it was resumed on.
        run(dispatcher, call, 19);
        assertTrue(call.resumed);
        assertSame(dispatcher, call.resumedOn);
    }

    @Test
    public void serialQueueAdvancesPastAFailingTask() {
        List<Runnable> scheduled = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // The queue passes one runnable at a time to scheduled::add and holds the second until the
        // first has finished, so two execute calls leave one scheduled entry.
        SerialQueue queue = new SerialQueue(scheduled::add);
        queue.execute(() -> { throw new IllegalStateException("first"); });
        queue.execute(() -> ran.add("second"));
        assertEquals(1, scheduled.size());
        try {
            // The first task throws. The catch lets the test go on, and the queue has still
            // scheduled the next task, which shows it moves past a failure.
            scheduled.get(0).run();
        } catch (IllegalStateException expected) {
        }
        scheduled.get(1).run();
        assertEquals(Collections.singletonList("second"), ran);
    }

    @Test
    public void adTimingRecordsElapsedMillis() {
        AdTimings tracker = new AdTimings();
        long startedAt = SystemClock.elapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofMillis(350));
        // Kind 21 records the time elapsed since startedAt under "cld_r". The shadow clock moved
        // forward 350 ms, so 350 is stored.
        run(tracker, startedAt, 21);
        assertEquals(Long.valueOf(350), tracker.timings.get("cld_r"));
    }

    @Test
    public void unwrappedViewIsAdded() {
        AdFrameHost host = new AdFrameHost(app);
        View view = new View(app);
        // Code 99 matches no kind and goes to the default branch, which unwraps the WrappedObject
        // and adds the view as the frame's first child.
        run(host, new WrappedObject(view), 99);
        assertSame(view, host.frame.getChildAt(0));
    }
}
