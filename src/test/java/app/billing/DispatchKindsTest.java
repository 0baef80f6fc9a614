/*
 * Checks that DispatchRunnable routes each integer kind to a behaviour of its target, with the
 * payload as argument, by building one runnable per case and running it on the test thread. Tests
 * group related kinds, and assertions read the state that the target or payload recorded. The last
 * test covers AdDismissCallback with a mediation listener bridge, including one whose listener
 * throws.
 */
package app.billing;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.os.Process;
import android.os.RemoteException;
import android.os.StrictMode;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.MediationListenerBridge;
import com.google.android.gms.internal.measurement.ReportTransport;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import static org.robolectric.Shadows.shadowOf;

/** DispatchRunnable's kinds other than the paywall's, and AdDismissCallback's mediation kind. */
@RunWith(RobolectricTestRunner.class)
public class DispatchKindsTest {
    /**
     * Runs inline rather than posting, so an exception from the kind reaches the caller where
     * assertThrows can see it.
     */
    private static void run(Object target, int kind, Object payload) {
        new DispatchRunnable(target, kind, payload).run();
    }

    @Test
    public void workRuntimeKinds() {
        a0.i_2 starter = new a0.i_2(new k0.WorkLauncher());
        p2.StartStopToken token = new p2.StartStopToken("work");
        // Kind 12 passes the token on, and the launcher records it together with the value 3.
        run(starter, 12, token);
        assertArrayEquals(new Object[] {token, 3}, ((k0.WorkLauncher) starter.x).stopped.get(0));

        x9.FlowCollector blocked = new x9.FlowCollector(), met = new x9.FlowCollector();
        // This constructor takes the flows and a tracker. Only the flow whose constraint key
        // matches the tracker's "low" gets not-met with that constraint's reason; the "offline"
        // flow gets met.
        new DispatchRunnable(Arrays.asList(new t2.ConstraintFlow(new t2.Constraint("low", "battery"), blocked),
                new t2.ConstraintFlow(new t2.Constraint("offline", "network"), met)), new u2.ConstraintTracker("low")).run();
        assertEquals("battery", ((s2.ConstraintsNotMet) blocked.value).reason);
        assertSame(s2.ConstraintsMet.INSTANCE, met.value);

        p2.Processor processor = new p2.Processor();
        List<Object> finished = new ArrayList<>();
        processor.listeners.add((p2.ExecutionListener) (id, reschedule) -> finished.add(Arrays.asList(id, reschedule)));
        w2.WorkId id = new w2.WorkId("work");
        // Kind 11 reports the work id to the processor's listeners with reschedule false.
        run(processor, 11, id);
        assertEquals(Arrays.asList(Arrays.asList(id, false)), finished);

        t1.SerialExecutor serial = new t1.SerialExecutor();
        Runnable failing = () -> { throw new IllegalStateException(); };
        // Kinds 3 and 15 take the executor and the runnable in opposite slots. Both let the
        // exception escape, yet each still counts one scheduling, giving 2.
        assertThrows(IllegalStateException.class, () -> run(serial, 3, failing));
        assertThrows(IllegalStateException.class, () -> run(failing, 15, serial));
        assertEquals(2, serial.scheduled);
    }

    @Test
    public void crashlyticsKinds() {
        s7.CrashlyticsController controller = new s7.CrashlyticsController();
        Exception cause = new Exception();
        run(new s7.CrashlyticsCore(controller), 14, cause); // no session open: dropped
        controller.session = "s1";
        // With session "s1" open and not cut, the event is kept, with the cause first and the
        // session in the metadata at index 3. Only this one of the three calls is recorded.
        run(new s7.CrashlyticsCore(controller), 14, cause);
        controller.sessionCut = new s7.SessionCut();
        controller.sessionCut.cut.set(true);
        run(new s7.CrashlyticsCore(controller), 14, cause); // session cut: dropped
        assertEquals(1, controller.reports.events.size());
        assertSame(cause, controller.reports.events.get(0)[0]);
        assertEquals("s1", ((u7.EventMetadata) controller.reports.events.get(0)[3]).session);

        // Kind 13 stores the payload as a key with the value false.
        run(controller, 13, "crash");
        assertEquals(Boolean.FALSE, controller.keys.get("crash"));

        CountDownLatch latch = new CountDownLatch(2);
        // Kind 99 counts the latch down even when sending fails. The last scheduled upload carries
        // HIGHEST priority although its context was built with DEFAULT.
        run(new z7.ReportQueue(new ReportTransport(new i3.TransportContext("cct", f3.Priority.DEFAULT))), 99, latch);
        run(new z7.ReportQueue(new ReportTransport(null)), 99, latch); // failure swallowed, latch still released
        assertEquals(0, latch.getCount());
        List<Object[]> scheduled = i3.TransportRuntime.getInstance().uploader.scheduled;
        assertEquals(f3.Priority.HIGHEST, ((i3.TransportContext) scheduled.get(scheduled.size() - 1)[0]).priority);
    }

    @Test
    public void futureKinds() throws Exception {
        g7.AwaitFuture done = new g7.AwaitFuture();
        // Kind 4 completes with null on success, fails with the same cause on failure, and on
        // cancellation cancels and drops its source reference.
        run(done, 4, Futures.immediateFuture("x"));
        assertTrue(done.isDone());
        assertNull(done.get());
        g7.AwaitFuture failed = new g7.AwaitFuture();
        // Here the payload comes second and the kind, 0, third.
        new DispatchRunnable(failed, Futures.immediateFailedFuture(new IOException()), 0).run();
        ExecutionException e = assertThrows(ExecutionException.class, failed::get);
        assertTrue(e.getCause() instanceof IOException);
        g7.AwaitFuture cancelled = new g7.AwaitFuture();
        cancelled.source = "source";
        run(cancelled, 4, Futures.immediateCancelledFuture());
        assertTrue(cancelled.isCancelled());
        assertNull(cancelled.source);

        g7.AwaitFuture reconnect = new g7.AwaitFuture();
        c7.ReconnectResult value = new c7.ReconnectResult();
        // Kind 5 completes the future with the payload itself.
        run(reconnect, 5, value);
        assertSame(value, reconnect.get());

        SettableFuture result = SettableFuture.create();
        // Kind 9 sets the handle's future to what the callable returns, or fails it when the call
        // throws.
        run((java.util.concurrent.Callable) () -> "v", 9, new n7.TaskHandle(result));
        assertEquals("v", result.get());
        SettableFuture error = SettableFuture.create();
        run((java.util.concurrent.Callable) () -> { throw new IOException(); }, 9, new n7.TaskHandle(error));
        assertThrows(ExecutionException.class, error::get);
    }

    @Test
    public void providerKinds() {
        List<Object> handed = new ArrayList<>();
        m7.OptionalProvider deferred = new m7.OptionalProvider(handed::add);
        k8.Provider provider = () -> "value";
        // Kind 6 hands the provider to the consumer and keeps it as delegate. A second delivery
        // throws, so it can be set only once.
        run(deferred, 6, provider);
        assertEquals(Arrays.asList(provider), handed);
        assertSame(provider, deferred.delegate);
        assertThrows(IllegalStateException.class, () -> run(deferred, 6, provider));

        m7.LazySet set = new m7.LazySet();
        // While values is null, kind 7 keeps the provider pending. Once a set exists, the
        // provider's "value" goes straight in.
        run(set, 7, provider);
        assertTrue(set.providers.contains(provider));
        set.values = new HashSet();
        run(set, 7, provider);
        assertTrue(set.values.contains("value"));
    }

    @Test
    public void threadTypefaceChannelAndJobKinds() {
        boolean[] ran = new boolean[1];
        // Kind 8 runs the runnable on the calling thread after applying priority 10, which the
        // thread keeps.
        run(new n7.CustomThreadFactory(10, StrictMode.ThreadPolicy.LAX), 8, (Runnable) () -> ran[0] = true);
        assertTrue(ran[0]);
        assertEquals(10, Process.getThreadPriority(Process.myTid()));

        Typeface[] retrieved = new Typeface[1];
        run(new androidx.core.provider.FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                retrieved[0] = typeface;
            }
        }, 2, Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, retrieved[0]);

        v9.Channel channel = new v9.Channel();
        w9.ChannelElement element = new w9.ChannelElement();
        // Kinds 2 and 17 hand the payload straight to the callback and the channel.
        run(channel, 17, element);
        assertEquals(Arrays.asList(element), channel.received);

        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).get();
        // Kind 10 finishes the job without asking for a reschedule.
        run(service, 10, null);
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void mediationAdCloseReachesItsListener() {
        int[] closed = new int[1];
        // The listener runs once per call. A RemoteException from it does not escape, so reaching
        // the end is the check.
        new AdDismissCallback(null, new MediationListenerBridge(() -> closed[0]++)).c();
        assertEquals(1, closed[0]);
        new AdDismissCallback(null, new MediationListenerBridge(() -> { throw new RemoteException(); })).c(); // logged only
    }
}
