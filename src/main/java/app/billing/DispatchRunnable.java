package app.billing;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.StrictMode;
import android.util.Log;
import android.widget.TextView;

import app.alerts.CameraHelper;

import com.bloketech.lockwatch.PaywallActivity;
import com.bloketech.lockwatch.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.ReportTransport;
import com.google.common.util.concurrent.ListenableFuture;

import g7.m0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Runs one of several small tasks; kind selects the task and how target and
 * payload are read.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects which case of run() executes and how target and payload are cast. The typed
     * constructors fix it at 16, 4 or 14; any value without its own case runs the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 16 expects a list of filter pairs, each checked against the encoder's current event.
     */
    public DispatchRunnable(List payload, u2.a_2 target) {
        this.kind = 16;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The int argument is not stored; it only tells this overload apart from the others.
     */
    public DispatchRunnable(g7.c0_2 target, ListenableFuture payload, int unused) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
    }

    public DispatchRunnable(s7.p_2 target, Exception payload) {
        this.kind = 14;
        Map map = Collections.EMPTY_MAP;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                a0.i_2 dataSource = (a0.i_2) target;
                p2.i_2 uri = (p2.i_2) payload;
                ((k0.a_2) dataSource.x).G(uri, 3);
                break;
            }

            case 16: {
                List<t2.a_2> result = (List<t2.a_2>) payload;
                u2.a_2 encoder = (u2.a_2) target;
                for (t2.a_2 filterPair : result) {
                    Object actualEvent = encoder.e;
                    t2.b_2 filter = filterPair.a;
                    // A matching filter gets a new s2.b_2 around filter.c(). A non-matching one
                    // gets the shared s2.a_2.a instance, so every pair still receives a value.
                    s2.c_2 isEventEligible = filter.d(actualEvent) ? new s2.b_2(filter.c()) : s2.a_2.a;
                    x9.r_2 purchaseFlow = filterPair.b;
                    // getClass() throws NullPointerException on a null flow before i() is reached.
                    purchaseFlow.getClass();
                    purchaseFlow.i(isEventEligible);
                }
                break;
            }

            case 14: {
                s7.p_2 event = (s7.p_2) target;
                Exception cause = (Exception) payload;
                Map<String, String> map = Collections.EMPTY_MAP;
                s7.l_2 controller = event.g;
                Thread thread = Thread.currentThread();
                controller.getClass();

                long timestamp = System.currentTimeMillis();
                s7.r_2 sessionCut = controller.n;
                // Once the session is cut, non-fatal events are dropped without being written.
                boolean hasCutSession = sessionCut != null && sessionCut.e.get();
                if (hasCutSession) {
                    break;
                }

                // Whole seconds, truncated. For example, 12345678 ms becomes 12345 s.
                long timestampSeconds = timestamp / 1000;
                String currentSessionId = controller.e();
                // Without an open session there is nowhere to persist the event, so it is logged
                // and discarded.
                if (currentSessionId == null) {
                    Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    break;
                }

                u7.c_2 sessionCutEvent = new u7.c_2(currentSessionId, timestampSeconds, map);
                y7.c_2 reportPersistence = controller.m;
                reportPersistence.getClass();
                String infoMsg = "Persisting non-fatal event for session ".concat(currentSessionId);
                // Level 2 is Log.VERBOSE, so the message is built but only logged when verbose
                // logging is enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", infoMsg, null);
                }
                reportPersistence.h(cause, thread, "error", sessionCutEvent, false);
                break;
            }

            case 17: {
                ((v9.g) target).D((w9.c_2) payload);
                break;
            }

            case 0: {
                PaywallActivity activity = (PaywallActivity) target;
                List<SubscriptionPlan> rawEntries = (List<SubscriptionPlan>) payload;
                // A null or empty plan list leaves the paywall unchanged.
                if (rawEntries == null || rawEntries.isEmpty()) {
                    break;
                }
                SubscriptionPlan yearly = null;
                SubscriptionPlan monthly = null;
                // The first annual plan becomes yearly. The first non-annual plan whose period
                // equals the localized month string becomes monthly. Once yearly is set, later
                // annual plans are checked against the month string instead.
                for (SubscriptionPlan it : rawEntries) {
                    if (it.annual && yearly == null) {
                        yearly = it;
                    } else if (activity.getString(R.string.subscription_period_month).equals(it.period) && monthly == null) {
                        monthly = it;
                    }
                }
                // Nothing is changed when neither plan kind was found.
                if (yearly == null && monthly == null) {
                    break;
                }

                TextView title = activity.findViewById(R.id.subscriptionTitle);
                TextView body = activity.findViewById(R.id.subscriptionBody);

                if (yearly != null && monthly != null) {
                    // Both plans are offered: the title shows the longer trial, the body asks to choose.
                    int trialDays = Math.max(yearly.trialDays, monthly.trialDays);
                    if (trialDays > 0) {
                        title.setText(activity.getString(R.string.subscription_card_title_trial, trialDays));
                    } else {
                        activity.showPlanTitle(title, yearly);
                    }
                    body.setText(R.string.subscription_card_body_choose_plan);
                } else {
                    SubscriptionPlan single = yearly != null ? yearly : monthly;
                    int trialDays = single.trialDays;
                    String price = single.price;
                    String period = single.period;
                    // Body text drops down as data goes missing: trial with price and period, then
                    // price only, then neither. A period without a price gets the no-price text.
                    if (trialDays > 0) {
                        title.setText(activity.getString(R.string.subscription_card_title_trial, trialDays));
                        if (price != null && period != null) {
                            body.setText(activity.getString(R.string.subscription_card_body_trial, trialDays, price, period));
                        } else if (price != null) {
                            body.setText(activity.getString(R.string.subscription_card_body_trial_no_period, trialDays, price));
                        } else {
                            body.setText(R.string.subscription_card_body_trial_no_price);
                        }
                    } else {
                        activity.showPlanTitle(title, single);
                        body.setText(R.string.subscription_card_body_paid);
                    }
                }

                // The annual card is always visible, even when yearly is null. The monthly card is
                // visible only when no yearly plan exists.
                activity.setPlanCardVisible(activity.annualPlanCard, true);
                activity.setPlanCardVisible(activity.monthlyPlanCard, yearly == null);
                // A missing plan is passed to bindPlanCard as null.
                activity.bindPlanCard(activity.annualPlanCard, yearly, true);
                activity.bindPlanCard(activity.monthlyPlanCard, monthly, false);
                break;
            }

            case 1: {
                CameraHelper session = (CameraHelper) target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) payload;
                // Cleared before the capture is issued, so it stays null whether or not the
                // capture below succeeds.
                session.pendingCapture = null;

                try {
                    CaptureRequest.Builder builder = session.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                    builder.addTarget(session.imageReader.getSurface());
                    builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    // The JPEG_QUALITY key takes a Byte, hence the cast. The range is 1 to 100.
                    builder.set(CaptureRequest.JPEG_QUALITY, (byte) 90);
                    builder.set(CaptureRequest.JPEG_ORIENTATION, session.jpegOrientation);
                    // No capture callback is given; the image arrives only through imageReader's
                    // surface.
                    cameraCaptureSession.capture(builder.build(), null, session.backgroundHandler);
                } catch (CameraAccessException e) {
                    AppLog.error("CameraHelper", "Failed to issue still capture", e);
                    // Only access errors are reported as failures. A closed session is just
                    // logged.
                    session.reportFailure("take_still");
                } catch (IllegalStateException e) {
                    // Session was closed between setup and capture
                    AppLog.warn("CameraHelper", "Still capture skipped (camera already closed): " + e);
                }
                break;
            }

            case 2: {
                e0.b_2 requestCallback = (e0.b_2) target;
                Typeface typeface = (Typeface) payload;
                requestCallback.i(typeface);
                break;
            }

            case 3: {
                t1.u_2 callback = (t1.u_2) target;
                Runnable convertedCallback = (Runnable) payload;
                // The finally block runs callback.a() even if the runnable throws. Case 15 does
                // the same with target and payload swapped.
                try {
                    convertedCallback.run();
                } finally {
                    callback.a();
                }
                break;
            }

            case 4: {
                g7.c0_2 taskAwaitEvent = (g7.c0_2) target;
                ListenableFuture dagRunnableFuture = (ListenableFuture) payload;

                try {
                    // A cancelled source cancels this task without interrupting it. G is cleared
                    // first.
                    if (dagRunnableFuture.isCancelled()) {
                        taskAwaitEvent.G = null;
                        taskAwaitEvent.cancel(false);
                    } else {
                        try {
                            // Declares the checked exception the callee may throw.
                            if (false) {
                                throw (ExecutionException) null;
                            }
                            m0_2.b(dagRunnableFuture);
                        } catch (ExecutionException e) {
                            taskAwaitEvent.s(e.getCause());
                        } catch (Throwable t) {
                            taskAwaitEvent.s(t);
                        }
                    }
                } finally {
                    // r(null) runs on every path, including after cancel or failure.
                    taskAwaitEvent.r(null);
                }
                break;
            }

            case 5: {
                g7.c0_2 awaitEvent = (g7.c0_2) target;
                c7.b_2 reconnectCoroutine = (c7.b_2) payload;
                awaitEvent.r(reconnectCoroutine);
                break;
            }

            case 6: {
                m7.o_2 bidirectionalQueue = (m7.o_2) target;
                k8.b_2 qualifiedScope = (k8.b_2) payload;

                // b still holding the sentinel d means nothing has been provided yet. A second
                // call goes to the error path.
                if (bidirectionalQueue.b != m7.o_2.d) {
                    eb.c_2.l("provide() can be called only once.");
                } else {
                    k8.a_2 accessorsMonitor;
                    // The swap happens under the lock, but the old value is notified outside it,
                    // so b() runs without holding the monitor.
                    synchronized (bidirectionalQueue) {
                        accessorsMonitor = bidirectionalQueue.a;
                        bidirectionalQueue.a = null;
                        bidirectionalQueue.b = qualifiedScope;
                    }
                    accessorsMonitor.b(qualifiedScope);
                }
                break;
            }

            case 7: {
                m7.m_2 qualifiedScope = (m7.m_2) target;
                k8.b_2 deferred = (k8.b_2) payload;

                // Under the lock: once b exists, the value is resolved and added at once. Before
                // that, the deferred itself is queued in a.
                synchronized (qualifiedScope) {
                    if (qualifiedScope.b != null) {
                        qualifiedScope.b.add(deferred.get());
                    } else {
                        qualifiedScope.a.add(deferred);
                    }
                }
                break;
            }

            case 8: {
                n7.a_2 deferred = (n7.a_2) target;
                Runnable callback = (Runnable) payload;
                // Priority and thread policy are applied to the executing thread before the
                // callback runs, and are not restored afterwards.
                android.os.Process.setThreadPriority(deferred.c);
                StrictMode.ThreadPolicy strictMode = deferred.d;
                if (strictMode != null) {
                    StrictMode.setThreadPolicy(strictMode);
                }
                callback.run();
                break;
            }

            case 9: {
                Callable callable = (Callable) target;
                s.g deferred = (n7.j_2) ((n7.h_2) payload).w;

                // The call's result or its Exception completes the deferred. An Error is not
                // caught here.
                try {
                    deferred.k(callable.call());
                } catch (Exception e) {
                    deferred.l(e);
                }
                break;
            }

            case 10: {
                JobService finishedListener = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) payload;
                int jobId = JobInfoSchedulerService.v;
                // false means the job is not rescheduled.
                finishedListener.jobFinished(jobParameters, false);
                break;
            }

            case 11: {
                p2.d_2 scheduler = (p2.d_2) target;
                w2.j_2 scheduledJob = (w2.j_2) payload;

                // Listeners are called while holding k. Because size is read once, listeners added
                // during the loop are not called.
                synchronized (scheduler.k) {
                    ArrayList listeners = scheduler.j;
                    int size = listeners.size();
                    int i = 0;
                    while (i < size) {
                        Object listener = listeners.get(i);
                        i++;
                        ((p2.b_2) listener).b(scheduledJob, false);
                    }
                }
                break;
            }

            case 13: {
                s7.l_2 callback = (s7.l_2) target;
                String reason = (String) payload;
                callback.c(reason, Boolean.FALSE);
                break;
            }

            case 15: {
                Runnable callback = (Runnable) target;
                t1.u_2 convertedCallback = (t1.u_2) payload;

                try {
                    callback.run();
                } finally {
                    convertedCallback.a();
                }
                break;
            }

            default: {
                z7.c_2 processingRequest = (z7.c_2) target;
                CountDownLatch deferred = (CountDownLatch) payload;

                // An Exception here is swallowed so that countDown() still runs and a waiting
                // thread is released. An Error would skip it.
                try {
                    ReportTransport transportContext = processingRequest.h;
                    f3.c_2 priority = f3.c_2.HIGHEST;
                    i3.i_2 request = ((i3.i_2) transportContext.context).b(priority);
                    i3.p_2.a().d.c(request, 1);
                } catch (Exception ignored) {
                }
                deferred.countDown();
                break;
            }
        }
    }
}
