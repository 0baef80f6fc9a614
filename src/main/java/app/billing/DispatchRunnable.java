/*
 * Packs many unrelated one-shot tasks into a single Runnable. The int kind picks one case in
 * run(), and target and payload are cast to whatever that case expects, so a kind paired with the
 * wrong objects fails with ClassCastException. The cases cover paywall plan text, a still camera
 * capture, Crashlytics non-fatal events, futures and deferred providers, serial executor hand-off,
 * work listeners, a job finish and a high-priority upload. Any kind without its own case runs the
 * default upload case. Three constructors fix kind to 16, 4 and 14, and the general one takes it
 * explicitly.
 */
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

import androidx.core.provider.FontsContractCompat;

import app.alerts.CameraHelper;

import com.bloketech.lockwatch.PaywallActivity;
import com.bloketech.lockwatch.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.ReportTransport;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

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
     * Fixed at construction; run() switches on it once per call.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Takes target before kind; the caller must pair kind with the target and payload types its
     * case casts to.
     */
    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 16 expects a list of constraint flows, each checked against the tracker's current state.
     */
    public DispatchRunnable(List payload, u2.ConstraintTracker target) {
        // Sets kind 16; run() checks the flows in list order.
        this.kind = 16;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The int argument is not stored; kind is always 4, so run() settles the AwaitFuture from the
     * payload future.
     */
    public DispatchRunnable(g7.AwaitFuture target, ListenableFuture payload, int unused) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
    }

    public DispatchRunnable(s7.CrashlyticsCore target, Exception payload) {
        // Case 14 later reads target as the core and payload as the exception to record.
        this.kind = 14;
        Map map = Collections.EMPTY_MAP;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                // The target's x field must hold a k0.WorkLauncher; stopWork receives the token
                // and the constant 3 unchanged.
                a0.i_2 dataSource = (a0.i_2) target;
                p2.StartStopToken token = (p2.StartStopToken) payload;
                ((k0.WorkLauncher) dataSource.x).stopWork(token, 3);
                break;
            }

            case 16: {
                List<t2.ConstraintFlow> flows = (List<t2.ConstraintFlow>) payload;
                u2.ConstraintTracker tracker = (u2.ConstraintTracker) target;
                for (t2.ConstraintFlow constraintFlow : flows) {
                    // The state is read again on each pass, so if it changes while flows are
                    // emitting, later flows are judged against the newer value.
                    Object currentState = tracker.state;
                    t2.Constraint constraint = constraintFlow.constraint;
                    // A blocking constraint gets a new s2.ConstraintsNotMet around constraint.getReason(). A non-blocking one
                    // gets the shared s2.ConstraintsMet.INSTANCE, so every flow still receives a value.
                    s2.ConstraintsState state = constraint.blocks(currentState) ? new s2.ConstraintsNotMet(constraint.getReason()) : s2.ConstraintsMet.INSTANCE;
                    x9.FlowCollector flow = constraintFlow.flow;
                    // getClass() throws NullPointerException on a null flow before emit() is reached.
                    flow.getClass();
                    flow.emit(state);
                }
                break;
            }

            case 14: {
                s7.CrashlyticsCore core = (s7.CrashlyticsCore) target;
                Exception cause = (Exception) payload;
                Map<String, String> map = Collections.EMPTY_MAP;
                s7.CrashlyticsController controller = core.controller;
                Thread thread = Thread.currentThread();
                controller.getClass();

                // The time is read when this task runs, not when the exception was created.
                long timestamp = System.currentTimeMillis();
                s7.SessionCut sessionCut = controller.sessionCut;
                // A set session cut drops the event without logging anything.
                boolean hasCutSession = sessionCut != null && sessionCut.cut.get();
                if (hasCutSession) {
                    break;
                }

                // Whole seconds only: 12,345 ms gives 12.
                long timestampSeconds = timestamp / 1000;
                String currentSessionId = controller.getCurrentSessionId();
                // Without an open session nothing is written; the warning is the only trace.
                if (currentSessionId == null) {
                    Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    break;
                }

                u7.EventMetadata eventMetadata = new u7.EventMetadata(currentSessionId, timestampSeconds, map);
                y7.ReportPersistence reportPersistence = controller.reports;
                reportPersistence.getClass();
                String infoMsg = "Persisting non-fatal event for session ".concat(currentSessionId);
                // The message is built but only logged when verbose
                // logging is enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", infoMsg, null);
                }
                // The event carries the running thread, the type "error" and metadata whose map is
                // empty.
                reportPersistence.persistEvent(cause, thread, "error", eventMetadata, false);
                break;
            }

            case 17: {
                ((v9.Channel) target).send((w9.ChannelElement) payload);
                break;
            }

            case 0: {
                PaywallActivity activity = (PaywallActivity) target;
                List<SubscriptionPlan> rawEntries = (List<SubscriptionPlan>) payload;
                // A null or empty plan list leaves the paywall text untouched.
                if (rawEntries == null || rawEntries.isEmpty()) {
                    break;
                }
                SubscriptionPlan yearly = null;
                SubscriptionPlan monthly = null;
                for (SubscriptionPlan it : rawEntries) {
                    // Only the first annual plan is kept. Any plan that fails this test, a later
                    // annual one included, is then matched against the localized month string, and
                    // only the first match is kept. Example: [monthly, annualA, annualB] gives
                    // yearly annualA and monthly the first entry.
                    if (it.annual && yearly == null) {
                        yearly = it;
                    } else if (activity.getString(R.string.subscription_period_month).equals(it.period) && monthly == null) {
                        monthly = it;
                    }
                }
                // When no plan is annual and none has the month period, the views stay as they
                // were.
                if (yearly == null && monthly == null) {
                    break;
                }

                TextView title = activity.findViewById(R.id.subscriptionTitle);
                TextView body = activity.findViewById(R.id.subscriptionBody);

                if (yearly != null && monthly != null) {
                    // Both plans are offered: the title shows the longer trial, the body asks to choose.
                    int trialDays = Math.max(yearly.trialDays, monthly.trialDays);
                    // Example: a yearly trial of 7 days and a monthly trial of 3 give a 7-day
                    // title; when both are 0, the yearly plan's own title is shown.
                    if (trialDays > 0) {
                        title.setText(activity.getString(R.string.subscription_card_title_trial, trialDays));
                    } else {
                        activity.showPlanTitle(title, yearly);
                    }
                    // With both plans present, the body always asks the user to choose, whatever
                    // the trial lengths.
                    body.setText(R.string.subscription_card_body_choose_plan);
                } else {
                    // Exactly one of the two is non-null here, so single is never null.
                    SubscriptionPlan single = yearly != null ? yearly : monthly;
                    int trialDays = single.trialDays;
                    String price = single.price;
                    String period = single.period;
                    if (trialDays > 0) {
                        title.setText(activity.getString(R.string.subscription_card_title_trial, trialDays));
                        // The body text narrows with the data: price and period give the full
                        // sentence, price alone leaves out the period, and no price gives a text
                        // with neither.
                        if (price != null && period != null) {
                            body.setText(activity.getString(R.string.subscription_card_body_trial, trialDays, price, period));
                        } else if (price != null) {
                            body.setText(activity.getString(R.string.subscription_card_body_trial_no_period, trialDays, price));
                        } else {
                            body.setText(R.string.subscription_card_body_trial_no_price);
                        }
                    } else {
                        // Without a trial, showPlanTitle sets the title and the body is the paid
                        // text, whatever price holds.
                        activity.showPlanTitle(title, single);
                        body.setText(R.string.subscription_card_body_paid);
                    }
                }

                // annualPlanCard is made visible whenever this point is reached, and
                // monthlyPlanCard only when no annual plan was found; both bindPlanCard calls pass
                // their plan even when it is null.
                activity.setPlanCardVisible(activity.annualPlanCard, true);
                activity.setPlanCardVisible(activity.monthlyPlanCard, yearly == null);
                activity.bindPlanCard(activity.annualPlanCard, yearly, true);
                activity.bindPlanCard(activity.monthlyPlanCard, monthly, false);
                break;
            }

            case 1: {
                CameraHelper session = (CameraHelper) target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) payload;
                // pendingCapture is cleared before the request is built, so it is null whether or
                // not the capture goes out.
                session.pendingCapture = null;

                try {
                    // Builds a still request aimed at the image reader's surface, with auto
                    // control mode, JPEG quality 90 and the session's JPEG orientation; capture()
                    // gets no callback, only backgroundHandler.
                    CaptureRequest.Builder builder = session.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                    builder.addTarget(session.imageReader.getSurface());
                    builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    builder.set(CaptureRequest.JPEG_QUALITY, (byte) 90);
                    builder.set(CaptureRequest.JPEG_ORIENTATION, session.jpegOrientation);
                    cameraCaptureSession.capture(builder.build(), null, session.backgroundHandler);
                } catch (CameraAccessException e) {
                    // Access failures are logged and also reported under "take_still"; a closed
                    // session is only logged.
                    AppLog.error("CameraHelper", "Failed to issue still capture", e);
                    session.reportFailure("take_still");
                } catch (IllegalStateException e) {
                    // Session was closed between setup and capture
                    AppLog.warn("CameraHelper", "Still capture skipped (camera already closed): " + e);
                }
                break;
            }

            case 2: {
                FontsContractCompat.FontRequestCallback requestCallback = (FontsContractCompat.FontRequestCallback) target;
                Typeface typeface = (Typeface) payload;
                requestCallback.onTypefaceRetrieved(typeface);
                break;
            }

            case 3: {
                t1.SerialExecutor executor = (t1.SerialExecutor) target;
                Runnable convertedCallback = (Runnable) payload;
                // The finally block runs executor.scheduleNext() even if the runnable throws. Case 15 does
                // the same with target and payload swapped.
                try {
                    convertedCallback.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            }

            case 4: {
                g7.AwaitFuture awaitFuture = (g7.AwaitFuture) target;
                ListenableFuture sourceFuture = (ListenableFuture) payload;

                try {
                    // A cancelled source cancels this task without interrupting it. The source field is cleared
                    // first.
                    if (sourceFuture.isCancelled()) {
                        awaitFuture.source = null;
                        awaitFuture.cancel(false);
                    } else {
                        try {
                            // Declares the checked exception the callee may throw.
                            if (false) {
                                throw (ExecutionException) null;
                            }
                            // getDone() expects a finished future, and its value is discarded, so
                            // only a failure changes the outcome; an ExecutionException passes on
                            // its cause, and any other throwable is stored as it is.
                            Futures.getDone(sourceFuture);
                        } catch (ExecutionException e) {
                            awaitFuture.setException(e.getCause());
                        } catch (Throwable t) {
                            awaitFuture.setException(t);
                        }
                    }
                } finally {
                    // set(null) runs on every path, including after cancel or failure.
                    awaitFuture.set(null);
                }
                break;
            }

            case 5: {
                g7.AwaitFuture awaitFuture = (g7.AwaitFuture) target;
                c7.ReconnectResult reconnectCoroutine = (c7.ReconnectResult) payload;
                // Completes the future with the reconnect result itself.
                awaitFuture.set(reconnectCoroutine);
                break;
            }

            case 6: {
                m7.OptionalProvider deferredProvider = (m7.OptionalProvider) target;
                k8.Provider provider = (k8.Provider) payload;

                // delegate still holding the sentinel EMPTY_PROVIDER means nothing has been provided yet. A second
                // call goes to the error path.
                if (deferredProvider.delegate != m7.OptionalProvider.EMPTY_PROVIDER) {
                    eb.Exceptions.throwIllegalState("provide() can be called only once.");
                } else {
                    k8.DeferredHandler handler;
                    // The swap happens under the lock, but the old value is notified outside it,
                    // so handle() runs without holding the monitor.
                    synchronized (deferredProvider) {
                        handler = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = provider;
                    }
                    // The handler taken under the lock receives the same provider that is now
                    // stored as delegate.
                    handler.handle(provider);
                }
                break;
            }

            case 7: {
                m7.LazySet lazySet = (m7.LazySet) target;
                k8.Provider deferred = (k8.Provider) payload;

                // Under the lock: once values exists, the value is resolved and added at once. Before
                // that, the deferred itself is queued in providers.
                synchronized (lazySet) {
                    if (lazySet.values != null) {
                        lazySet.values.add(deferred.get());
                    } else {
                        lazySet.providers.add(deferred);
                    }
                }
                break;
            }

            case 8: {
                n7.CustomThreadFactory settings = (n7.CustomThreadFactory) target;
                Runnable callback = (Runnable) payload;
                // The priority and, when present, the StrictMode policy apply to the current
                // thread before callback runs; a null policy leaves the thread's existing policy
                // in place.
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy strictMode = settings.policy;
                if (strictMode != null) {
                    StrictMode.setThreadPolicy(strictMode);
                }
                callback.run();
                break;
            }

            case 9: {
                Callable callable = (Callable) target;
                // The payload must be an n7.TaskHandle whose future is a SettableFuture; only that
                // future is used.
                SettableFuture deferred = (SettableFuture) ((n7.TaskHandle) payload).future;

                try {
                    // The value of call(), or any Exception it throws, settles the future; an
                    // Error is not caught and propagates.
                    deferred.set(callable.call());
                } catch (Exception e) {
                    deferred.setException(e);
                }
                break;
            }

            case 10: {
                JobService finishedListener = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) payload;
                int jobId = JobInfoSchedulerService.lastJobId;
                // Passing false tells JobService the job does not need rescheduling.
                finishedListener.jobFinished(jobParameters, false);
                break;
            }

            case 11: {
                p2.Processor processor = (p2.Processor) target;
                w2.WorkId workId = (w2.WorkId) payload;

                // Listeners are called while holding the lock. Because size is read once, listeners added
                // during the loop are not called.
                synchronized (processor.lock) {
                    ArrayList listeners = processor.listeners;
                    int size = listeners.size();
                    int i = 0;
                    while (i < size) {
                        Object listener = listeners.get(i);
                        i++;
                        ((p2.ExecutionListener) listener).onExecuted(workId, false);
                    }
                }
                break;
            }

            case 13: {
                s7.CrashlyticsController controller = (s7.CrashlyticsController) target;
                String reason = (String) payload;
                // The payload string is the key name, and its value is set to Boolean.FALSE.
                controller.setKey(reason, Boolean.FALSE);
                break;
            }

            case 15: {
                Runnable callback = (Runnable) target;
                t1.SerialExecutor executor = (t1.SerialExecutor) payload;

                try {
                    callback.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            }

            default: {
                z7.ReportQueue reportQueue = (z7.ReportQueue) target;
                CountDownLatch deferred = (CountDownLatch) payload;

                try {
                    ReportTransport transport = reportQueue.transport;
                    f3.Priority priority = f3.Priority.HIGHEST;
                    // The transport's context is re-derived with HIGHEST priority before the
                    // upload request.
                    i3.TransportContext context = ((i3.TransportContext) transport.context).withPriority(priority);
                    i3.TransportRuntime.getInstance().uploader.upload(context, 1);
                } catch (Exception ignored) {
                }
                // Any Exception from the upload is swallowed above, so countDown() is reached and
                // a thread waiting on the latch is released.
                deferred.countDown();
                break;
            }
        }
    }
}
