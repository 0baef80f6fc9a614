/*
 * Runs one of many small jobs, chosen by the integer kind, on the two untyped references first and
 * second. Nothing is checked when an instance is built: run() casts both references to whatever
 * types that kind expects, so a wrong pairing fails with ClassCastException only when the job
 * runs. The jobs include sending the current screen to the measurement service, reconnecting,
 * queuing upload tasks, relaying PendingTask results through continuations and listeners,
 * completing sign-in, tracking constrained work specs, resuming suspended calls, stepping a serial
 * queue, loading ads and recording a timing. Cases 16 and 18 share state on a SignInCallback
 * (ready, accountAccessor and scopes), so either one can be the first to arrive.
 */
package app.flags;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import adclient.AdFrameHost;
import adclient.AdRequestData;
import adclient.AdRequestParcels;
import adload.AdLoaderHandle;
import adload.AdRequestWrapper;
import adload.AdViewBase;
import app.logging.AdLog;
import adsruntime.AdsRuntime;
import api.ApiConnection;
import api.ApiConnectionManager;
import api.ApiIdentifier;
import api.SignInHandler;
import checks.Checks;
import client.ApiClient;
import common.AccountAccessor;
import common.AccountAccessorProxy;
import common.AccountAccessorStub;
import common.AccountResponse;
import app.common.ThreadAssert;
import concurrent.FutureUtils;
import concurrent.PendingFuture;
import constraints.WorkConstraints;
import coroutines.BackgroundJob;
import coroutines.HandlerDispatcher;
import coroutines.SuspendedCall;
import coroutines.TaskDispatcher;
import dispatch.CallbackHolder;
import dispatch.SignInCallback;
import app.dispatch.TaggedRunnable;
import exec.DirectExecutor;
import foreground.ForegroundDispatcher;
import ids.WorkIds;
import model.WorkSpecRecord;
import results.FailureResult;
import results.MissingValueException;
import serial.SerialQueue;
import service.ServiceHolder;
import signin.SignInResult;
import status.ConnectionStatus;
import taskexec.WorkTaskExecutor;
import tasks.CompletionListener;
import tasks.ContinuationStep;
import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.PendingTask;
import tasks.ResultMapper;
import tasks.SuccessListener;
import tasks.TaskExecutionException;
import tasks.TaskRunners;
import tracking.ConstraintListeners;
import work.WorkProcessor;
import work.WorkerRunner;
import wrappers.Unwrapper;
import wrappers.WrappedObject;

import com.google.android.gms.internal.ads.TimingRecorder;
import com.google.android.gms.internal.ads.AdTimings;
import com.google.android.gms.internal.ads.ValueSource;
import com.google.android.gms.internal.ads.AdCrashReporter;
import com.google.android.gms.internal.measurement.CacheEntry;
import com.google.android.gms.internal.measurement.CachedValue;
import com.google.android.gms.internal.measurement.ExtensionRegistryLite;
import com.google.android.gms.internal.measurement.InvalidProtocolBufferException;
import com.google.android.gms.internal.measurement.InvalidationCallback;
import com.google.android.gms.internal.measurement.InvalidationListener;
import com.google.android.gms.internal.measurement.InvalidationListeners;
import com.google.android.gms.internal.measurement.InvalidationMessage;
import com.google.android.gms.internal.measurement.InvalidationNotifier;
import com.google.android.gms.internal.measurement.ValueCache;
import com.google.android.gms.internal.measurement.ValueHolder;
import com.google.android.gms.internal.measurement.n0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable whose action is selected by {@link #kind}, operating on {@link #first} and {@link #second}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 21 each have their own case; any other value,
     * including negatives, falls through to the default frame-view case.
     */
    public final int kind;
    /**
     * Its type depends on kind: the screen for 0, the UploadController for 3, a PendingTask for 5
     * and 8 to 14, a spec id string for 15.
     */
    public final Object first;
    /**
     * Its type depends on kind: the ServiceClient for 0, the Runnable to queue for 3, a
     * ContinuationStep for 8 and 9, a ListenerEntry for 10 to 13.
     */
    public final Object second;

    /**
     * Takes first and second in their declared order, unlike the three-argument constructor below.
     */
    public TaskRunnable(Object first, Object second, int kind, boolean unusedFlag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 3, so run() adds task to the controller's pending list.
     */
    public TaskRunnable(ServiceHolder unusedHolder, UploadController manager, Runnable task) {
        this.kind = 3;
        this.first = manager;
        this.second = task;
    }

    /**
     * The argument order is second, kind, first; callers must swap the operands compared with the
     * four-argument constructor.
     */
    public TaskRunnable(Object second, int kind, Object first) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 0. screen may be null, and run() then sends an empty screen, but client must not
     * be null: that is checked here, so the failure shows at construction rather than in run().
     */
    public TaskRunnable(ServiceClient client, AnalyticsActivity screen) {
        this.kind = 0;
        this.first = screen;
        Objects.requireNonNull(client);
        this.second = client;
    }

    /**
     * Kind 15: finds the worker currently running the spec id held in first. If that worker's spec
     * has constraints other than WorkConstraints.NONE, the method stores the spec and a
     * constraint-listening job in the dispatcher, both keyed by the spec's id. A spec that is not
     * running, or has no constraints, leaves the dispatcher untouched.
     */
    private final void trackRunningWorkSpec() {
        WorkProcessor processor = ((ForegroundDispatcher) this.second).workManager.processor;
        String workSpecId = (String) this.first;
        Object lock = processor.runningLock;
        WorkSpecRecord spec;
        // The processor lock and the tracking lock are never held together here: the spec is read
        // under the processor's lock and used only after that lock is released.
        synchronized (lock) {
            WorkerRunner runner = processor.findRunningWorker(workSpecId);
            if (runner != null) {
                spec = runner.spec;
            } else {
                spec = null;
            }
        }
        // Only specs with constraints need to be tracked
        if (spec != null && !Checks.areEqual(WorkConstraints.NONE, spec.constraints)) {
            // Both maps are updated inside one trackingLock block, so other holders of that lock
            // see the spec and its job added together.
            synchronized (((ForegroundDispatcher) this.second).trackingLock) {
                ((ForegroundDispatcher) this.second).trackedSpecs.put(WorkIds.idOf(spec), spec);
                ForegroundDispatcher dispatcher = (ForegroundDispatcher) this.second;
                BackgroundJob job = ConstraintListeners.listen(dispatcher.constraintsTracker, spec,
                        (TaskDispatcher) ((WorkTaskExecutor) dispatcher.taskExecutor).dispatcher, dispatcher);
                ((ForegroundDispatcher) this.second).trackingJobs.put(WorkIds.idOf(spec), job);
            }
            return;
        }
    }

    /**
     * Kind 20: runs the wrapped task and then, even if the task throws, asks the serial queue to
     * schedule its next item under queueLock. A failing task therefore does not stop later items
     * from being scheduled.
     */
    private final void runAndScheduleNext() {
        try {
            ((Runnable) second).run();
        } finally {
            synchronized (((SerialQueue) first).queueLock) {
                ((SerialQueue) first).scheduleNext();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {

            // Sends the current screen to the bound measurement service. With no service bound,
            // the job only logs an error and sends nothing.
            case 0: {
                ServiceClient client = (ServiceClient) this.second;
                MeasurementService service = client.service;
                ServiceScope runtime = (ServiceScope) client.scope;
                if (service == null) {
                    Logger logger = runtime.log;
                    ServiceScope.requireInitialized(logger);
                    logger.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    // lets the checked exception be caught although the callee does not declare it
                    if (false) {
                        throw (RemoteException) null;
                    }
                    AnalyticsActivity screen = (AnalyticsActivity) this.first;
                    if (screen == null) {
                        // A null screen is sent as id 0 with a null name and class; the package
                        // name is sent in both branches.
                        service.setCurrentScreen(0L, null, null, runtime.context.getPackageName());
                    } else {
                        service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass,
                                runtime.context.getPackageName());
                    }
                    // afterServiceCall runs only after a successful send; the RemoteException path
                    // logs and skips it.
                    client.afterServiceCall();
                    return;
                } catch (RemoteException e) {
                    Logger logger = ((ServiceScope) client.scope).log;
                    ServiceScope.requireInitialized(logger);
                    logger.error.logValue(e, "Failed to send current screen to the service");
                    return;
                }
            }

            case 1: {
                ConnectionHandler connection = (ConnectionHandler) this.second;
                // Kind 1 forwards the disconnected component name to the client's disconnect
                // handling.
                connection.client.handleDisconnect((ComponentName) this.first);
                return;
            }

            // Clears the bound service first, so later screen sends (kind 0) log an error until a
            // reconnect succeeds. It then retries either after a delay or at once.
            case 2: {
                ServiceClient client = ((ConnectionHandler) this.second).client;
                client.service = null;
                ConnectionStatus status = (ConnectionStatus) this.first;
                // Only status code 7777 takes the delayed path; every other code calls
                // retryConnection immediately.
                if (status.code == 7777) {
                    // The scheduler is created on first need with one thread and then reused for
                    // later delayed retries on the same client.
                    if (client.reconnectExecutor == null) {
                        client.reconnectExecutor = Executors.newScheduledThreadPool(1);
                    }
                    // The delay is read from Flags.RECONNECT_DELAY and applied in milliseconds,
                    // and this same instance is scheduled inside a TaggedRunnable.
                    client.reconnectExecutor.schedule(new TaggedRunnable(25, this),
                            ((Long) Flags.RECONNECT_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    return;
                }
                client.retryConnection();
                return;
            }

            case 3: {
                UploadController manager = (UploadController) this.first;
                manager.ensureInitialized();
                Runnable task = (Runnable) this.second;
                // The worker check runs before the pending list is touched, and the list is
                // created lazily on the first task.
                manager.getScheduler().assertOnWorker();
                if (manager.pendingTasks == null) {
                    manager.pendingTasks = new ArrayList<>();
                }
                manager.pendingTasks.add(task);
                manager.processPendingTasks();
                return;
            }

            case 4: {
                ServiceHolder holder = (ServiceHolder) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobServiceCallback) ((Service) holder.service)).finishJob(jobParameters);
                return;
            }

            case 5: {
                // Bridges a finished future into a suspended call. Cancellation cancels the call;
                // otherwise the call resumes with the future's value, or with a FailureResult
                // holding the failure's cause.
                PendingFuture future = (PendingFuture) this.first;
                boolean isCancelled = future.isCancelled();
                SuspendedCall call = (SuspendedCall) this.second;
                if (isCancelled) {
                    call.cancel(null);
                    return;
                }
                try {
                    // lets the checked exception be caught although the callee does not declare it
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    call.resumeWith(FutureUtils.getDone(future));
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    // An ExecutionException with no cause has nothing to put in a FailureResult,
                    // so a MissingValueException is thrown out of run() instead, with
                    // Checks.trimStackTrace applied to it.
                    if (cause == null) {
                        MissingValueException missing = new MissingValueException();
                        Checks.trimStackTrace(missing, Checks.class.getName());
                        throw missing;
                    }
                    call.resumeWith(new FailureResult(cause));
                    return;
                }
            }

            case 6: {
                AdLoaderHandle loader = (AdLoaderHandle) this.first;
                AdRequestData request = (AdRequestData) this.second;
                try {
                    // lets the checked exception be caught although the callee does not declare it
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Request parcels are built from the loader's context and the request data. A
                    // RemoteException is only logged, so the caller receives no failure signal.
                    loader.loaderService.requestAd(AdRequestParcels.from(loader.context, request));
                    return;
                } catch (RemoteException e) {
                    AdLog.error("Failed to load ad.", e);
                    return;
                }
            }

            case 7: {
                AdRequestWrapper request = (AdRequestWrapper) this.second;
                AdViewBase adView = (AdViewBase) this.first;
                try {
                    // Only IllegalStateException is caught and reported under the tag
                    // BaseAdView.loadAd; any other exception propagates out of run().
                    adView.delegate.loadAd(request.request);
                    return;
                } catch (IllegalStateException e) {
                    AdCrashReporter.getInstance(adView.getContext()).report("BaseAdView.loadAd", e);
                    return;
                }
            }

            case 8: {
                // Runs a continuation that returns a plain value. If the source task was canceled,
                // the result task is canceled without calling the continuation; otherwise the
                // continuation's return value or its exception completes the result task.
                PendingTask source = (PendingTask) this.first;
                boolean canceled = source.canceled;
                ContinuationStep step = (ContinuationStep) this.second;
                if (canceled) {
                    step.resultTask.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = step.continuation.apply(source);
                } catch (TaskExecutionException e) {
                    // A TaskExecutionException that wraps an Exception is unwrapped, so the result
                    // task carries the original exception. A non-Exception cause, such as an
                    // Error, leaves the wrapper itself as the stored exception.
                    boolean hasExceptionCause = e.getCause() instanceof Exception;
                    if (hasExceptionCause) {
                        Exception cause = (Exception) e.getCause();
                        step.resultTask.setException(cause);
                        return;
                    }
                    step.resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    step.resultTask.setException(e);
                    return;
                }
                step.resultTask.setResult(result);
                return;
            }

            case 9: {
                // Runs a continuation that returns another PendingTask, whose outcome is relayed
                // to the step. Exceptions from the continuation are unwrapped as in case 8.
                ContinuationStep step = (ContinuationStep) this.second;
                PendingTask next;
                try {
                    next = (PendingTask) step.continuation.apply((PendingTask) this.first);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        Exception cause = (Exception) e.getCause();
                        step.resultTask.setException(cause);
                        return;
                    }
                    step.resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    step.resultTask.setException(e);
                    return;
                }
                if (next == null) {
                    // A null follow-up task is reported through step.onFailure with a
                    // NullPointerException instead of being thrown.
                    step.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                DirectExecutor executor = TaskRunners.DIRECT;
                // The step is registered as a success listener, a failure listener and a queued
                // completion entry, all on the direct executor. flushIfComplete is called only
                // after all three are in place, so anything it delivers reaches each of them.
                next.addSuccessListener(executor, step);
                next.addFailureListener(executor, step);
                ListenerEntry entry = new ListenerEntry(executor, step);
                next.listenerQueue.enqueue(entry);
                next.flushIfComplete();
                return;
            }

            case 10: {
                ListenerEntry entry = (ListenerEntry) this.second;
                // The receiver is read and invoked while holding the subject's monitor. A null
                // receiver means nothing is delivered; cases 11 and 12 follow the same pattern.
                synchronized (entry.subject) {
                    CompletionListener listener = (CompletionListener) entry.receiver;
                    if (listener != null) {
                        listener.onComplete((PendingTask) this.first);
                    }
                }
                return;
            }

            case 11: {
                ListenerEntry entry = (ListenerEntry) this.second;
                synchronized (entry.subject) {
                    FailureListener listener = (FailureListener) entry.receiver;
                    if (listener != null) {
                        Exception exception = ((PendingTask) this.first).getException();
                        // A task reported to a failure listener must carry an exception, and
                        // checkNotNull enforces that before onFailure is called.
                        ThreadAssert.checkNotNull(exception);
                        listener.onFailure(exception);
                    }
                }
                return;
            }

            case 12: {
                ListenerEntry entry = (ListenerEntry) this.second;
                synchronized (entry.subject) {
                    SuccessListener listener = (SuccessListener) entry.receiver;
                    if (listener != null) {
                        // getResult is called inside the lock, so any exception it throws leaves
                        // run() with the monitor already released.
                        listener.onSuccess(((PendingTask) this.first).getResult());
                    }
                }
                return;
            }

            case 13: {
                ListenerEntry entry = (ListenerEntry) this.second;
                PendingTask next;
                try {
                    // In this case entry.subject holds the ResultMapper and entry.receiver the
                    // result task, which is a different use of those fields than in cases 10 to
                    // 12.
                    next = ((ResultMapper) entry.subject).map(((PendingTask) this.first).getResult());
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        entry.onFailure((Exception) e.getCause());
                        return;
                    }
                    ((PendingTask) entry.receiver).setException(e);
                    return;
                } catch (CancellationException e) {
                    entry.onCanceled();
                    return;
                } catch (Exception e) {
                    ((PendingTask) entry.receiver).setException(e);
                    return;
                }
                // As in case 9, a null follow-up task fails the result, and the follow-up task's
                // outcome is forwarded through entry, using the direct executor.
                if (next == null) {
                    entry.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                DirectExecutor executor = TaskRunners.DIRECT;
                next.addSuccessListener(executor, entry);
                next.addFailureListener(executor, entry);
                ListenerEntry followUp = new ListenerEntry(executor, entry);
                next.listenerQueue.enqueue(followUp);
                next.flushIfComplete();
                return;
            }

            case 14: {
                PendingTask task = (PendingTask) this.first;
                try {
                    // Completes the task with the callable's value. An Exception is stored as is,
                    // and any other Throwable is wrapped in a RuntimeException, so an Error from
                    // the callable also ends as a task failure instead of escaping run().
                    task.setResult(((Callable) this.second).call());
                    return;
                } catch (Exception e) {
                    task.setException(e);
                    return;
                } catch (Throwable th) {
                    task.setException(new RuntimeException(th));
                    return;
                }
            }

            case 15:
                trackRunningWorkSpec();
                return;

            case 16: {
                SignInCallback callback = (SignInCallback) this.second;
                ConnectionStatus status = (ConnectionStatus) this.first;
                // Handles the outcome of a connection attempt for the API keyed by
                // callback.apiKey. If the manager has no connection for that key, nothing happens.
                ApiClient client = (ApiClient) callback.client;
                ApiConnection connection = (ApiConnection) ((ApiConnectionManager) callback.manager).clientConnections
                        .get((ApiIdentifier) callback.apiKey);
                if (connection != null) {
                    // Code 0 marks the callback ready. A client that needs sign-in fetches its
                    // remote service only if case 18 has already stored an account accessor;
                    // otherwise the default scopes are requested with no account.
                    if (status.code == 0) {
                        callback.ready = true;
                        if (client.requiresSignIn()) {
                            if (callback.ready) {
                                AccountAccessor accessor = (AccountAccessor) callback.accountAccessor;
                                if (accessor != null) {
                                    client.getRemoteService(accessor, (Set) callback.scopes);
                                }
                            }
                        } else {
                            try {
                                client.getRemoteService(null, client.getDefaultScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                connection.failConnection(new ConnectionStatus(10, null, null), null);
                            }
                        }
                    } else {
                        // Any non-zero status fails the connection with that same status.
                        connection.failConnection(status, null);
                    }
                }
                return;
            }

            case 17: {
                // Parses an invalidation message from the payload bytes. For each registered
                // listener, it clears expired or invalid cached values for the message's keys, and
                // it fires the notifier when any key maps to a non-clearable cache entry.
                CallbackHolder holder = (CallbackHolder) this.first;
                ValueHolder payload = (ValueHolder) this.second;
                InvalidationCallback callback = (InvalidationCallback) holder.callback;
                if (callback != null) {
                    // As in case 21, these getClass() calls act only as null checks that throw
                    // NullPointerException.
                    payload.getClass();
                    InvalidationMessage parsed;
                    try {
                        // lets the checked exception be caught although the callee does not declare it
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        byte[] bytes = (byte[]) payload.value;
                        ExtensionRegistryLite defaultInstance = ExtensionRegistryLite.DEFAULT_INSTANCE;
                        int marker = n0_2.a;
                        // payload.value must hold the raw message bytes; parseFrom is given the
                        // empty extension registry.
                        parsed = InvalidationMessage.parseFrom(bytes, ExtensionRegistryLite.EMPTY_REGISTRY);
                    } catch (InvalidProtocolBufferException e) {
                        // A message that fails to parse is dropped without any notification.
                        callback.getClass();
                        return;
                    }
                    // notify at most once when any listed entry was invalidated
                    boolean notified = false;
                    // The list is a CopyOnWriteArrayList, so the loop walks a snapshot, and
                    // listeners added during the loop do not disturb it.
                    for (InvalidationListener listener : (CopyOnWriteArrayList<InvalidationListener>) ((InvalidationListeners) callback.listeners).list) {
                        // The keys are re-read for each listener, and each listener's scan starts
                        // with invalidated set to false.
                        Collection keys = parsed.getKeysList();
                        listener.getClass();
                        ValueHolder entries = ValueCache.REGISTRY;
                        entries.getClass();
                        boolean invalidated = false;
                        if (keys != null && !keys.isEmpty()) {
                            for (String key : (Collection<String>) keys) {
                                // Keys missing from the shared registry map are skipped.
                                CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) entries.value).get(key);
                                if (entry != null) {
                                    ValueCache cache = entry.cache;
                                    boolean stale;
                                    // An entry that is not clearable counts as stale. Otherwise the cached
                                    // value may be cleared, but that does not by itself count as
                                    // an invalidation.
                                    if (!cache.clearable) {
                                        stale = true;
                                    } else {
                                        CachedValue current = cache.value;
                                        // A value is due for clearing when it is flagged invalid,
                                        // when its source state is 3, or when the cache's expiry
                                        // has passed.
                                        if (current != null && (current.invalid
                                                || ((ValueSource) current.source).state == 3
                                                || cache.expiry.isExpired())) {
                                            // Checked again under the cache lock, so a concurrent
                                            // replacement of cache.value is not cleared by mistake.
                                            // The counter goes up only when the clear actually
                                            // happens.
                                            synchronized (cache) {
                                                CachedValue latest = cache.value;
                                                if (latest != null && (latest.invalid
                                                        || ((ValueSource) latest.source).state == 3
                                                        || cache.expiry.isExpired())) {
                                                    cache.value = null;
                                                    ((AtomicInteger) cache.clearedCount.value).incrementAndGet();
                                                }
                                            }
                                        }
                                        // For example, a clearable entry with an expired value is
                                        // cleared and its counter goes from 0 to 1, yet stale
                                        // stays false, so that key alone triggers no notification.
                                        stale = false;
                                    }
                                    invalidated |= stale;
                                }
                            }
                        }
                        // notifyInvalidated() runs at most once for the whole payload, even when several
                        // listeners or keys are invalidated.
                        if (invalidated && !notified) {
                            InvalidationNotifier notifier = (InvalidationNotifier) callback.notifier;
                            notifier.notifyInvalidated();
                            notified = true;
                        }
                    }
                }
                return;
            }

            case 18: {
                SignInHandler handler = (SignInHandler) this.second;
                SignInResult result = (SignInResult) this.first;
                // Completes sign-in. A failed status, or a failed account resolution, goes to
                // onSignInFailed; on success, the accessor binder is turned into an
                // AccountAccessor and stored with the requested scopes on the callback.
                ConnectionStatus status = result.status;
                if (status.code == 0) {
                    AccountResponse response = result.accountResponse;
                    ThreadAssert.checkNotNull(response);
                    ConnectionStatus accountStatus = response.status;
                    // Sign-in succeeded but account resolution did not. This path logs, reports
                    // the account status, and stops sign-in before returning early.
                    if (accountStatus.code != 0) {
                        String valueOf = String.valueOf(accountStatus);
                        // The builder is sized to the prefix length plus the status text length,
                        // so appending both needs no regrowth.
                        StringBuilder message = new StringBuilder("Sign-in succeeded with resolve account failure: ".length() + valueOf.length());
                        message.append("Sign-in succeeded with resolve account failure: ");
                        message.append(valueOf);
                        Log.wtf("SignInCoordinator", message.toString(), new Exception());
                        handler.callback.onSignInFailed(accountStatus);
                        handler.signInClient.stopSignIn();
                        return;
                    }
                    SignInCallback callback = handler.callback;
                    IBinder binder = response.accessorBinder;
                    AccountAccessor accessor = null;
                    if (binder != null) {
                        int version = AccountAccessorStub.VERSION;
                        // queryLocalInterface returns the local object when the binder lives in
                        // this process; otherwise a proxy is built over the binder with the same
                        // interface name.
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 4);
                        }
                    }
                    Set scopes = handler.requestedScopes;
                    Objects.requireNonNull(callback);
                    // A missing accessor or scope set counts as a failure with status code 4.
                    if (accessor == null || scopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callback.onSignInFailed(new ConnectionStatus(4, null, null));
                    } else {
                        callback.accountAccessor = accessor;
                        callback.scopes = scopes;
                        // The remote service is fetched here only if case 16 has already marked
                        // the callback ready. Otherwise case 16 fetches it later from the stored
                        // accessor and scopes, so the two events may arrive in either order.
                        if (callback.ready) {
                            ((ApiClient) callback.client).getRemoteService(accessor, scopes);
                        }
                    }
                } else {
                    handler.callback.onSignInFailed(status);
                }
                // stopSignIn runs after both the success and plain-failure paths; the
                // account-failure path calls it before its early return.
                handler.signInClient.stopSignIn();
                return;
            }

            case 19: {
                SuspendedCall call = (SuspendedCall) this.second;
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.first;
                // Resumes the suspended call through the handler dispatcher held in first.
                call.resumeOn(dispatcher);
                return;
            }

            case 20:
                runAndScheduleNext();
                return;

            case 21: {
                AdTimings tracker = (AdTimings) this.first;
                // startedAt must come from SystemClock.elapsedRealtime, because the elapsed time
                // is measured against that clock. For example, a start of 1000 and a run at 1250
                // records 250 under cld_r.
                Long startedAt = (Long) this.second;
                // getClass() is used only for its NullPointerException on a null reference; its
                // result is discarded.
                AdsRuntime.instance.clock.getClass();
                TimingRecorder.record(tracker, "cld_r", SystemClock.elapsedRealtime() - startedAt);
                return;
            }

            default: {
                // Handles every kind not listed above. The wrapped object must unwrap to a View,
                // which is then added to the host's frame.
                AdFrameHost host = (AdFrameHost) this.first;
                WrappedObject wrapped = (WrappedObject) this.second;
                View view = (View) Unwrapper.unwrap(wrapped);
                host.frame.addView(view);
                return;
            }
        }
    }
}
