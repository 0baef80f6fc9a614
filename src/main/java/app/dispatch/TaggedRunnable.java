package app.dispatch;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DismissibleDialogFragment;
import androidx.fragment.app.ExitAnimationEnd;
import androidx.lifecycle.PendingLiveData;
import androidx.preference.PreferenceGroup;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.GracePeriodAccess;

import com.google.android.gms.internal.ads.ContentHashThread;
import com.google.android.gms.internal.ads.SessionTimer;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

import app.actionbar.ActionBarMenuHost;

import app.alert.AlertSender;

import app.concurrent.DeferredTask;

import app.drag.DragHelper;

import app.errors.Failures;

import app.flags.AppMetadata;
import app.flags.AppUtils;
import app.flags.BackgroundTask;
import app.flags.ClientTask;
import app.flags.Config;
import app.flags.ConfigCache;
import app.flags.ConnectionHandler;
import app.flags.ConnectivityMonitor;
import app.flags.EventProcessor;
import app.flags.EventStore;
import app.flags.Flag;
import app.flags.FlagOverrides;
import app.flags.Flags;
import app.flags.Logger;
import app.flags.LongPreference;
import app.flags.PendingJob;
import app.flags.Preferences;
import app.flags.SecondaryStore;
import app.flags.ServiceCall;
import app.flags.ServiceClient;
import app.flags.ServiceScope;
import app.flags.SessionJob;
import app.flags.SessionTracker;
import app.flags.TaskRunnable;
import app.flags.TriggerManager;
import app.flags.TriggerTask;
import app.flags.UploadController;
import app.flags.UploadState;
import app.flags.Worker;

import app.logging.AdLog;

import app.menu.BatchedMenu;

import app.screen.ScreenCloser;
import app.screen.ScreenRefresher;

import app.scroll.AutoScroller;
import app.scroll.ScrollRamp;

import app.settings.SettingsAdapter;
import app.settings.SettingsBinder;
import prefs.BasePreferenceFragment;

import app.sheet.SheetSettler;

import app.tasks.ContentFetcher;
import app.tasks.UploadTrigger;

import app.upload.UploadStarter;

import app.common.ThreadAssert;

import app.view.ViewRegistry;

import app.widget.DropDownList;

/**
 * One Runnable type that carries many unrelated small tasks; the integer tag picks the body and
 * target must be of the type that body casts to, or run() throws ClassCastException.
 */
public final class TaggedRunnable implements Runnable {
    /** Selects which task body {@link #run()} executes. */
    public final int tag;

    /** Object the selected task works on. */
    public final Object target;

    /**
     * No check ties tag to target; a mismatched pair fails only when run() executes, not when the
     * task is built.
     */
    public TaggedRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /** Creates the task with {@link #tag} 27; the second argument only selects this constructor. */
    public TaggedRunnable(UploadController target, UploadStarter discriminator) {
        this.tag = 27;
        this.target = target;
    }

    /**
     * Always builds tag 23; the boolean only distinguishes this constructor from the (int, Object)
     * one.
     */
    public TaggedRunnable(UploadTask target, boolean discriminator) {
        this.tag = 23;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0: {
                PlayerEventDispatcher outer = (PlayerEventDispatcher) target;
                PlayerEventBuilder playerEventBuilder = outer.builder;
                playerEventBuilder.setCode(0);
                PlayerEvent playerEvent = PlayerEvents.DEFAULT_EVENT;
                playerEventBuilder.put(24, playerEvent);
                outer.dispatch(playerEvent);
                break;
            }
            case 1:
                try {
                    ((androidx.activity.ComponentActivity) target).onBackPressed();
                } catch (IllegalStateException e) {
                    // Only this exact message is swallowed; any other IllegalStateException, even
                    // with slightly different text, is rethrown unchanged.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    // Suppress known crash.
                } catch (NullPointerException e) {
                    // Matched by full message text, so a different wording of the same null
                    // dereference still propagates.
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                break;
            case 2: {
                ExitAnimationEnd outer = (ExitAnimationEnd) target;
                outer.container.endViewTransition(outer.view);
                outer.callback.onComplete();
                break;
            }
            case 3: {
                DismissibleDialogFragment dialogFragment = (DismissibleDialogFragment) target;
                dialogFragment.onDismissListener.onDismiss(dialogFragment.dialog);
                break;
            }
            case 4:
                ((androidx.fragment.app.FragmentManager) target).executePendingTransactions();
                break;
            case 5: {
                Object newValue;
                // The pending value is taken and reset under the lock so a concurrent writer
                // cannot have its value lost between read and reset; delivery happens after the
                // lock is released.
                synchronized (((PendingLiveData) target).dataLock) {
                    newValue = ((PendingLiveData) target).pendingData;
                    ((PendingLiveData) target).pendingData = PendingLiveData.NOT_SET;
                }
                ((PendingLiveData) target).setValue(newValue);
                break;
            }
            case 6: {
                FragmentStateAdapter adapter = (FragmentStateAdapter) target;
                // The grace-period members have no public equivalent: reached in their own package.
                GracePeriodAccess.setInGracePeriod(adapter, false);
                GracePeriodAccess.gcFragments(adapter);
                break;
            }
            case 7: {
                ScreenCloser screenCloser = (ScreenCloser) target;
                // The flag is read when the task runs, not when it was posted, so clearing it in
                // between cancels the finish.
                if (screenCloser.closePending) {
                    screenCloser.activity.finish();
                }
                break;
            }
            case 8:
                ((ScreenRefresher) target).refresh();
                break;
            case 9: {
                SheetSettler settler = (SheetSettler) target;
                // Cleared first so the settler can be posted again from within settleTo or setState
                // during this run.
                settler.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settler.behavior;
                DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
                // When the drag helper has nothing left to settle, the final state is applied only
                // if the sheet is still in state 2; otherwise another settle step is posted toward
                // the same target state.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (bottomSheetBehavior.state == 2) {
                        bottomSheetBehavior.setState(settler.targetState);
                    }
                } else {
                    settler.settleTo(settler.targetState);
                }
                break;
            }
            case 10: {
                DeferredTask deferredTask = (DeferredTask) target;
                Thread.currentThread();
                deferredTask.getClass();
                deferredTask.execute();
                break;
            }
            case 11: {
                ContentFetcher fetcher = (ContentFetcher) target;
                // Runs only when enabled and at least one of loaded or indexed is still false;
                // once both hold this is a no-op.
                if (fetcher.enabled && (!fetcher.isLoaded() || !fetcher.isIndexed())) {
                    if ((Boolean) AdFlag.CONTENT_FETCHING.get()) {
                        synchronized (fetcher.lock) {
                            Looper mainLooper = Looper.getMainLooper();
                            if (mainLooper != null) {
                                // The hash thread is created lazily under the fetcher lock, so two
                                // concurrent runs share one instance.
                                if (fetcher.hashThread == null) {
                                    fetcher.hashThread = new ContentHashThread();
                                }
                                ContentHashThread hashThread = fetcher.hashThread;
                                Object obj = hashThread.lock;
                                boolean startThread;
                                synchronized (obj) {
                                    // The started flag is checked and set under the thread's own
                                    // lock, and start() is called outside it; a second run
                                    // therefore logs and skips instead of starting the same Thread
                                    // twice, which would throw IllegalThreadStateException.
                                    if (hashThread.started) {
                                        AdLog.warn("Content hash thread already started, quitting...");
                                        startThread = false;
                                    } else {
                                        hashThread.started = true;
                                        startThread = true;
                                    }
                                }
                                if (startThread) {
                                    hashThread.start();
                                }
                                AdLog.debug("start fetching content...");
                            }
                        }
                    }
                }
                break;
            }
            case 12: {
                ActionBarMenuHost menuHost = (ActionBarMenuHost) target;
                Window.Callback callback = menuHost.windowCallback;
                Menu menu = menuHost.getMenu();
                BatchedMenu batchedMenu = menu instanceof BatchedMenu ? (BatchedMenu) menu : null;
                if (batchedMenu != null) {
                    // Updates are suspended so clearing and repopulating the menu does not trigger
                    // a refresh per item; the finally block guarantees they resume even if a
                    // callback throws.
                    batchedMenu.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If either callback declines, the menu is left empty rather than half
                    // populated.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (batchedMenu != null) {
                        batchedMenu.resumeUpdates();
                    }
                }
                break;
            }
            case 13: {
                Context context = ((AlertSender) target).context;
                // -1 is the sentinel for "never recorded"; it is kept as -1 below so that adding
                // the window to it cannot yield a bogus expiry.
                long lastUsedTime = AlertSender.getAppSetPreferences(context).getLong("app_set_id_last_used_time", -1L);
                // The stored time plus 33696000000 ms, which is 390 days; e.g. a last use at 0
                // expires at 33696000000.
                long expiry = lastUsedTime + 33696000000L;
                if (lastUsedTime == -1) {
                    expiry = -1;
                }
                // Both the ID and its last-used time are removed; each removal is committed and
                // logged on failure independently, so one failing does not stop the other.
                if (expiry != -1 && System.currentTimeMillis() > expiry) {
                    if (!AlertSender.getAppSetPreferences(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        // The empty-name branch avoids concat on an empty string but yields the
                        // same message text.
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                break;
            }
            case 14:
                ((SettingsBinder) target).bind();
                break;
            case 15: {
                ViewGroup container = ((BasePreferenceFragment) target).listView;
                // Offering the container itself as focusable lets it take initial focus once its
                // views are laid out.
                container.focusableViewAvailable(container);
                break;
            }
            case 16:
                // Locks this runnable, not the group, so it only excludes other code that
                // synchronizes on this same instance.
                synchronized (this) {
                    // The group's id recycle cache has no public member: reached in its own package.
                    androidx.preference.RecycleCacheAccess.clear((PreferenceGroup) target);
                }
                break;
            case 17:
                ((SettingsAdapter) target).refresh();
                break;
            case 18: {
                DropDownList dropDownList = (DropDownList) target;
                // Clearing the pending click reference before refreshing drawable state lets the
                // refresh see that no click is pending.
                dropDownList.clickRunnable = null;
                dropDownList.drawableStateChanged();
                break;
            }
            case 19: {
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) target;
                // The pending request flag has no public member: the served class's own step shows
                // the keyboard when a request is pending and then clears the flag.
                androidx.appcompat.widget.SoftInputAccess.showIfPending(searchAutoComplete);
                break;
            }
            case 20:
                ((Toolbar) target).showOverflowMenu();
                break;
            case 21: {
                AutoScroller scroller = (AutoScroller) target;
                DropDownList targetView = scroller.targetView;
                ScrollRamp ramp = scroller.ramp;
                if (scroller.animating) {
                    // A reset restarts the ramp from now with no stop time; deltaTime set to the
                    // start time is what allows the first delta to be computed below.
                    if (scroller.needsReset) {
                        scroller.needsReset = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = startTime;
                        ramp.stopTime = -1L;
                        ramp.deltaTime = startTime;
                        ramp.stopValue = 0.5f;
                    }
                    // Stops once the ramp-down after a stop time has fully elapsed, or when the
                    // scroller reports it should no longer animate; either way this task is not
                    // reposted.
                    if (ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !scroller.shouldAnimate()) {
                        scroller.animating = false;
                    } else {
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // ACTION_CANCEL is sent once so the list drops any touch
                            // sequence in progress before programmatic scrolling begins.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        if (ramp.deltaTime != 0) {
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float rampValue = ramp.valueAt(currentTime);
                            long elapsed = currentTime - ramp.deltaTime;
                            ramp.deltaTime = currentTime;
                            // 4v - 4v^2 peaks at v = 0.5 with value 1; e.g. v = 0.5, 16 ms
                            // elapsed, speed 2 gives a delta of 32 pixels, and v of 0 or 1 gives
                            // 0.
                            int delta = (int) (((rampValue * rampValue * (-4.0f)) + (rampValue * 4.0f)) * elapsed * ramp.speed);
                            scroller.targetList.scrollListBy(delta);
                            WeakHashMap views = ViewRegistry.views;
                            // Reposting itself on the next animation frame is what keeps the
                            // scroll going until the stop condition above is met.
                            targetView.postOnAnimation(this);
                        } else {
                            Failures.report("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                break;
            }
            case 22: {
                EventStore eventStore = (EventStore) target;
                try {
                    SQLiteDatabase database = eventStore.getDatabase();
                    ContentValues contentValues = new ContentValues();
                    // Zeroes elapsed_time on every row since update is called with no where
                    // clause; a database failure is logged rather than thrown.
                    contentValues.put("elapsed_time", 0L);
                    database.update("raw_events", contentValues, null, null);
                } catch (SQLiteException e2) {
                    Logger logger = ((ServiceScope) eventStore.scope).log;
                    ServiceScope.requireInitialized(logger);
                    logger.error.logValue(e2, "Failed to remove elapsed times from raw events table");
                }
                break;
            }
            case 23:
                ((UploadController) ((UploadTask) target).controller).scheduleUpload();
                break;
            case 24: {
                ServiceClient serviceClient = ((ConnectionHandler) target).client;
                Context context2 = ((ServiceScope) serviceClient.scope).context;
                // The disconnect is reported for this fixed service component name in the client's
                // context.
                serviceClient.handleDisconnect(new ComponentName(context2, "com.google.android.gms.measurement.AppMeasurementService"));
                break;
            }
            case 25: {
                ServiceClient serviceClient = ((ConnectionHandler) ((TaskRunnable) target).second).client;
                Worker worker = ((ServiceScope) serviceClient.scope).worker;
                ServiceScope.requireInitialized(worker);
                worker.post(new ClientTask(serviceClient, 0));
                break;
            }
            case 26: {
                BackgroundTask backgroundTask = (BackgroundTask) target;
                SessionTracker sessionTracker = (SessionTracker) backgroundTask.listener.owner;
                sessionTracker.assertOnWorker();
                ServiceScope scope = (ServiceScope) sessionTracker.scope;
                Logger logger = scope.log;
                Context context3 = scope.context;
                ServiceScope.requireInitialized(logger);
                logger.debug.log("Application going to the background");
                Preferences preferences = scope.preferences;
                ServiceScope.requireComponent(preferences);
                // The background flag is stored in preferences and also kept on the tracker, both
                // on the worker thread.
                preferences.backgrounded.set(true);
                sessionTracker.assertOnWorker();
                sessionTracker.inBackground = true;
                Config config = scope.config;
                // The session timer is advanced to the backgrounding time and its pending job
                // cancelled only while config is enabled.
                if (!config.isDisabled()) {
                    long elapsedMillis = backgroundTask.elapsedMillis;
                    SessionTimer timer = sessionTracker.timer;
                    timer.end(elapsedMillis, false, false);
                    ((SessionJob) timer.timeoutJob).cancel();
                }
                long timestampMillis = backgroundTask.timestampMillis;
                ServiceScope.requireInitialized(logger);
                logger.info.logValue(timestampMillis, "Application backgrounded at: timestamp_millis");
                TriggerManager triggerManager = scope.triggers;
                ServiceScope.requireLifecycle(triggerManager);
                triggerManager.assertOnWorker();
                ServiceScope triggerScope = (ServiceScope) triggerManager.scope;
                triggerManager.assertInitialized();
                ServiceClient serviceClient = triggerScope.getServiceClient();
                serviceClient.assertOnWorker();
                serviceClient.assertInitialized();
                // A connected service only gets the metadata from version 242600 on.
                boolean sendMetadata = true;
                // When not connected, metadata is always sent; the version gate only applies to a
                // live connection.
                if (serviceClient.isConnected()) {
                    AppUtils clientUtils = ((ServiceScope) serviceClient.scope).utils;
                    ServiceScope.requireComponent(clientUtils);
                    sendMetadata = clientUtils.getServiceVersion() >= 242600;
                }
                if (sendMetadata) {
                    ServiceClient metadataClient = triggerScope.getServiceClient();
                    metadataClient.assertOnWorker();
                    metadataClient.assertInitialized();
                    AppMetadata appMetadata = metadataClient.buildMetadata(true);
                    metadataClient.enqueue(new ServiceCall(metadataClient, appMetadata, 2));
                }
                if (config.getBoolean(null, Flags.BATCH_UPLOAD_ENABLED)) {
                    AppUtils utils = scope.utils;
                    ServiceScope.requireComponent(utils);
                    // 1000 ms is used when the configured endpoint matches the package; otherwise
                    // the flag value for this package sets the latency.
                    long latency = 1000;
                    if (!utils.matchesEndpoint(context3.getPackageName(), config.endpoint)) {
                        latency = config.getLong(context3.getPackageName(), Flags.BATCH_UPLOAD_LATENCY);
                    }
                    ServiceScope.requireInitialized(logger);
                    logger.verbose.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    ServiceScope.requireNonNull(scope.uploader);
                    scope.uploader.schedule(latency);
                }
                break;
            }
            case 27: {
                UploadController controller = (UploadController) target;
                // Components are created and assigned in this order and all must exist before
                // ready is set; later steps read controller.store and controller.state.
                controller.getScheduler().assertOnWorker();
                controller.connectivity = new ConnectivityMonitor(controller);
                EventStore eventStore = new EventStore(controller);
                eventStore.initialize();
                controller.store = eventStore;
                FlagOverrides overrides = controller.overrides;
                Config config = controller.getConfig();
                ThreadAssert.checkNotNull(overrides);
                config.overrides = overrides;
                UploadState uploadState = new UploadState(controller);
                uploadState.initialize();
                controller.state = uploadState;
                ConfigCache configCache = new ConfigCache(controller);
                configCache.initialize();
                controller.configCache = configCache;
                SecondaryStore secondaryStore = new SecondaryStore(controller, 1);
                secondaryStore.initialize();
                controller.secondaryStore = secondaryStore;
                EventProcessor eventProcessor = new EventProcessor(controller);
                eventProcessor.initialize();
                controller.processor = eventProcessor;
                controller.uploadTask = new UploadTask(controller);
                // A mismatch is only logged; initialization still continues and ready is still set
                // to true.
                if (controller.initializedCount != controller.expectedCount) {
                    controller.getLog().error.logValues("Not all upload components initialized", controller.initializedCount, controller.expectedCount);
                }
                controller.ready.set(true);
                controller.getLog().verbose.log("UploadController is now fully initialized");
                controller.getScheduler().assertOnWorker();
                EventStore cleanupStore = controller.store;
                UploadController.requireStore(cleanupStore);
                cleanupStore.deleteExpired();
                EventStore triggerStore = controller.store;
                UploadController.requireStore(triggerStore);
                triggerStore.assertOnWorker();
                triggerStore.assertInitialized();
                if (triggerStore.isAvailable()) {
                    Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 disables the stale trigger URI cleanup.
                    if (((Long) maxAge.get(null)).longValue() != 0) {
                        SQLiteDatabase database = triggerStore.getDatabase();
                        ServiceScope storeScope = (ServiceScope) triggerStore.scope;
                        storeScope.clock.getClass();
                        // Deletes rows whose timestamp differs from now by more than the max age
                        // in either direction, so timestamps far in the future are removed too.
                        int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            Logger logger = storeScope.log;
                            ServiceScope.requireInitialized(logger);
                            logger.verbose.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // 0 means no first run time is stored yet; it is set once and never overwritten by
                // later runs.
                if (controller.state.firstRunTime.get() == 0) {
                    LongPreference firstRunTime = controller.state.firstRunTime;
                    controller.getClock().getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                controller.scheduleUpload();
                break;
            }
            case 28: {
                UploadTrigger uploadTrigger = (UploadTrigger) target;
                ServiceScope scope = (ServiceScope) uploadTrigger.scope;
                ServiceScope.requireNonNull(scope.uploader);
                scope.uploader.schedule((Long) Flags.UPLOAD_DELAY.get(null));
                break;
            }
            default: {
                ServiceScope scope = (ServiceScope) target;
                AppUtils utils = scope.utils;
                TriggerManager triggerManager = scope.triggers;
                ServiceScope.requireComponent(utils);
                utils.assertOnWorker();
                // Only eligibility value 1 registers the trigger; any other value logs a warning
                // and does nothing else.
                if (utils.getTriggerEligibility() == 1) {
                    ServiceScope.requireLifecycle(triggerManager);
                    triggerManager.assertOnWorker();
                    PendingJob pendingJob = triggerManager.pendingJob;
                    // Any pending job is cancelled before a new trigger task is started, so only
                    // the new task's work remains scheduled.
                    if (pendingJob != null) {
                        pendingJob.cancel();
                    }
                    ServiceScope.requireLifecycle(triggerManager);
                    TriggerTask triggerTask = new TriggerTask(triggerManager, 3);
                    // The trigger task runs on a fresh thread rather than on the worker that
                    // executed this task.
                    new Thread(triggerTask).start();
                } else {
                    Logger logger = scope.log;
                    ServiceScope.requireInitialized(logger);
                    logger.warn.log("registerTrigger called but app not eligible");
                }
                break;
            }
        }
    }

}
