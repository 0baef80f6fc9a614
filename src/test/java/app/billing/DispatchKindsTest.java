package app.billing;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.os.Process;
import android.os.RemoteException;
import android.os.StrictMode;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.MediationListenerBridge;
import com.google.android.gms.internal.measurement.fe;
import com.google.common.util.concurrent.Futures;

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
    private static void run(Object target, int kind, Object payload) {
        new DispatchRunnable(target, kind, payload).run();
    }

    @Test
    public void workRuntimeKinds() {
        a0.i_2 starter = new a0.i_2(new k0.a_2());
        p2.i_2 token = new p2.i_2("work");
        run(starter, 12, token);
        assertArrayEquals(new Object[] {token, 3}, ((k0.a_2) starter.x).started.get(0));

        x9.r_2 blocked = new x9.r_2(), met = new x9.r_2();
        new DispatchRunnable(Arrays.asList(new t2.a_2(new t2.b_2("low", "battery"), blocked),
                new t2.a_2(new t2.b_2("offline", "network"), met)), new u2.a_2("low")).run();
        assertEquals("battery", ((s2.b_2) blocked.value).reason);
        assertSame(s2.a_2.a, met.value);

        p2.d_2 processor = new p2.d_2();
        List<Object> finished = new ArrayList<>();
        processor.j.add((p2.b_2) (id, reschedule) -> finished.add(Arrays.asList(id, reschedule)));
        w2.j_2 id = new w2.j_2("work");
        run(processor, 11, id);
        assertEquals(Arrays.asList(Arrays.asList(id, false)), finished);

        t1.u_2 serial = new t1.u_2();
        Runnable failing = () -> { throw new IllegalStateException(); };
        assertThrows(IllegalStateException.class, () -> run(serial, 3, failing));
        assertThrows(IllegalStateException.class, () -> run(failing, 15, serial));
        assertEquals(2, serial.scheduled);
    }

    @Test
    public void crashlyticsKinds() {
        s7.l_2 controller = new s7.l_2();
        Exception cause = new Exception();
        run(new s7.p_2(controller), 14, cause); // no session open: dropped
        controller.session = "s1";
        run(new s7.p_2(controller), 14, cause);
        controller.n = new s7.r_2();
        controller.n.e.set(true);
        run(new s7.p_2(controller), 14, cause); // session cut: dropped
        assertEquals(1, controller.m.events.size());
        assertSame(cause, controller.m.events.get(0)[0]);
        assertEquals("s1", ((u7.c_2) controller.m.events.get(0)[3]).session);

        run(controller, 13, "crash");
        assertEquals(Boolean.FALSE, controller.keys.get("crash"));

        CountDownLatch latch = new CountDownLatch(2);
        run(new z7.c_2(new fe(new i3.i_2("cct", f3.c_2.DEFAULT))), 99, latch);
        run(new z7.c_2(new fe(null)), 99, latch); // failure swallowed, latch still released
        assertEquals(0, latch.getCount());
        List<Object[]> scheduled = i3.p_2.a().d.scheduled;
        assertEquals(f3.c_2.HIGHEST, ((i3.i_2) scheduled.get(scheduled.size() - 1)[0]).priority);
    }

    @Test
    public void futureKinds() throws Exception {
        g7.c0_2 done = new g7.c0_2();
        run(done, 4, Futures.immediateFuture("x"));
        assertTrue(done.isDone());
        assertNull(done.get());
        g7.c0_2 failed = new g7.c0_2();
        new DispatchRunnable(failed, Futures.immediateFailedFuture(new IOException()), 0).run();
        ExecutionException e = assertThrows(ExecutionException.class, failed::get);
        assertTrue(e.getCause() instanceof IOException);
        g7.c0_2 cancelled = new g7.c0_2();
        cancelled.G = "source";
        run(cancelled, 4, Futures.immediateCancelledFuture());
        assertTrue(cancelled.isCancelled());
        assertNull(cancelled.G);

        g7.c0_2 reconnect = new g7.c0_2();
        c7.b_2 value = new c7.b_2();
        run(reconnect, 5, value);
        assertSame(value, reconnect.get());

        n7.j_2 result = new n7.j_2();
        run((java.util.concurrent.Callable) () -> "v", 9, new n7.h_2(result));
        assertEquals("v", result.get());
        n7.j_2 error = new n7.j_2();
        run((java.util.concurrent.Callable) () -> { throw new IOException(); }, 9, new n7.h_2(error));
        assertThrows(ExecutionException.class, error::get);
    }

    @Test
    public void providerKinds() {
        List<Object> handed = new ArrayList<>();
        m7.o_2 deferred = new m7.o_2(handed::add);
        k8.b_2 provider = () -> "value";
        run(deferred, 6, provider);
        assertEquals(Arrays.asList(provider), handed);
        assertSame(provider, deferred.b);
        assertThrows(IllegalStateException.class, () -> run(deferred, 6, provider));

        m7.m_2 set = new m7.m_2();
        run(set, 7, provider);
        assertTrue(set.a.contains(provider));
        set.b = new HashSet();
        run(set, 7, provider);
        assertTrue(set.b.contains("value"));
    }

    @Test
    public void threadTypefaceChannelAndJobKinds() {
        boolean[] ran = new boolean[1];
        run(new n7.a_2(10, StrictMode.ThreadPolicy.LAX), 8, (Runnable) () -> ran[0] = true);
        assertTrue(ran[0]);
        assertEquals(10, Process.getThreadPriority(Process.myTid()));

        e0.b_2 fontCallback = new e0.b_2();
        run(fontCallback, 2, Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, fontCallback.typeface);

        v9.g channel = new v9.g();
        w9.c_2 element = new w9.c_2();
        run(channel, 17, element);
        assertEquals(Arrays.asList(element), channel.received);

        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).get();
        run(service, 10, null);
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void mediationAdCloseReachesItsListener() {
        int[] closed = new int[1];
        new AdDismissCallback(null, new MediationListenerBridge(() -> closed[0]++)).c();
        assertEquals(1, closed[0]);
        new AdDismissCallback(null, new MediationListenerBridge(() -> { throw new RemoteException(); })).c(); // logged only
    }
}
