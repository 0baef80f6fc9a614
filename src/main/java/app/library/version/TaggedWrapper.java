/*
 * Routes ad-loading, menu, hover, view-command, billing, JSON and lifecycle callbacks through one
 * object whose delegate is cast to whatever type the called method expects. Constructors set kind
 * and usually delegate. Methods with a switch read kind to pick a branch, while single-purpose
 * methods ignore it and depend on the wrapper having been built with a matching delegate. Futures,
 * signal generators, popups, billing managers and lifecycle helpers reached through delegate are
 * changed in place. Apart from the static instance reference, the wrapper keeps no state beyond
 * its two fields.
 */
package app.library.version;

import accessibility.ViewCommand;

import adflags.FlagRegistry;

import app.logging.AdLog;

import adruntime.AdServices;

import ads.AdHolder;

import android.content.ClipData;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import appinfo.AppInstanceInfo;

import async.CompletableState;
import async.FailedResult;

import app.billing.AppLog;
import app.billing.BillingManager;

import collection.ObjectMap;

import com.android.billingclient.api.BillingClientStateListener;

import com.google.android.gms.internal.ads.AdFailureListener;
import com.google.android.gms.internal.ads.AdEventSink;
import com.google.android.gms.internal.ads.AdEventListener;
import com.google.android.gms.internal.ads.AdEvent;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdSettableFuture;
import com.google.android.gms.internal.ads.AdCallback;
import com.google.android.gms.internal.ads.RemoteMediaContent;
import com.google.android.gms.internal.ads.InitResultFuture;
import com.google.android.gms.internal.ads.MapLifecycleHelper;
import com.google.android.gms.internal.ads.SuccessValue;
import com.google.android.gms.internal.ads.FailureValue;
import com.google.common.util.concurrent.FutureCallback;
import com.google.android.gms.internal.measurement.StringHelpers;

import compat.ToolbarMenuBar;

import components.ComponentSet;

import contentinfo.ContentInfoApi;
import contentinfo.ContentInfoSource;

import dispatch.BillingResult;

import dynamic.ObjectWrapper;
import dynamic.PendingOperation;

import encoding.ObjectEncoder;

import errors.ErrorFactory;

import holder.ContextHolder;

import inject.ValueProvider;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import json.JsonEncoderConfig;
import json.JsonValueWriter;

import lifecycle.TaggedDelegate;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.OptionsMenu;
import menu.OptionsMenuItem;
import menu.ShownMenu;

import nativead.MediaViewHolder;

import ping.Pings;

import result.Done;

import signals.InitResult;
import signals.SignalGenerator;

import tasks.TaggedRunnable;

import text.TextViewHelper;

import widget.ItemHoverListener;

// Shared implementation of several callbacks; kind selects which behaviour applies to delegate.
public final class TaggedWrapper implements FutureCallback, AdEventListener, MenuCallback, ItemHoverListener, ObjectEncoder, AdFailureListener, ViewCommand, ContentInfoSource, ValueProvider, BillingClientStateListener {
    /**
     * Being volatile, a write on one thread becomes visible to reads on other threads.
     */
    public static volatile TaggedWrapper instance;
    /**
     * The expected type depends on the method called and on kind; a mismatch fails with
     * ClassCastException at the cast.
     */
    public Object delegate;
    /**
     * Read by this constructor and by the switch-based callbacks; any unlisted value falls to each
     * switch's default branch.
     */
    public final int kind;

    /**
     * Kind 11 starts with no delegate, kind 26 with an empty concurrent map of initial capacity
     * 16, and every other kind with an empty HashSet.
     */
    public TaggedWrapper(int i) {
        this.kind = i;
        switch (i) {
            case 11:
                this.delegate = null;
                return;
            case 26:
                this.delegate = new ConcurrentHashMap(16);
                return;
            default:
                this.delegate = new HashSet();
                return;
        }
    }

    /**
     * Valid only when delegate holds a ContentInfo, as the ContentInfo constructor sets up; the
     * same holds for getClip, getFlags and getSource.
     */
    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.delegate;
    }

    /**
     * Kind 21 treats delegate as a signal generator. Every other kind treats it as a result future
     * and stores the result in it.
     */
    @Override
    public final void onSuccess(Object o) {
        switch (this.kind) {
            case 21:
                InitResult result = (InitResult) o;
                AdLog.info("Initialized webview successfully for SDKCore.");
                SignalGenerator generator = (SignalGenerator) this.delegate;
                // Setting initialized stops further retries, because onFailure checks it. With
                // retries disabled, success is only logged.
                if (((Boolean) FlagRegistry.instance.values.get(AdFlags.SGI_RETRY_ENABLED)).booleanValue()) {
                    // sgi_rn reports the attempt count as it stands, read without incrementing.
                    Pings.send(generator.reporter, "sgs", new Pair[]{new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.attempts.get()))});
                    generator.initialized.set(true);
                    return;
                }
                return;
            default:
                AdSettableFuture resultFuture = (InitResultFuture) this.delegate;
                InitResult result2 = (InitResult) o;
                // Writes to the future happen under its monitor, matching the failure path in onFailure.
                synchronized (resultFuture) {
                    resultFuture.set(new SuccessValue(19, result2));
                }
                return;
        }
    }

    @Override
    public final void onMenuModeChange(OptionsMenu menu) {
        switch (this.kind) {
            case 13:
                ToolbarMenuBar menuBar = (ToolbarMenuBar) this.delegate;
                boolean showing = menuBar.decorToolbar.toolbar.isOverflowMenuShowing();
                Window.Callback callback = menuBar.windowCallback;
                // When the toolbar menu is not showing, the panel is opened only if the window
                // callback agrees to prepare it; the support action bar feature goes to both open and close.
                if (!showing) {
                    if (callback.onPreparePanel(0, null, menu)) {
                        callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                        return;
                    }
                    return;
                }
                callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                return;
            case 19:
                // The served ActionMenuView has no getter for its menu-builder callback; its menu's
                // mode change reaches that callback when one is set.
                ((MenuBuilder) ((ActionMenuView) this.delegate).getMenu()).changeMenuMode();
                return;
            default:
                Toolbar toolbar = (Toolbar) this.delegate;
                // The served Toolbar has no menu providers to notify, and no getter for its
                // menu-builder callback; its menu's mode change reaches that callback when one is set.
                ((MenuBuilder) toolbar.getMenu()).changeMenuMode();
                return;
        }
    }

    /**
     * The arguments are ignored. The failure is forwarded only when the held ad has a callback, so
     * with a null callback it is dropped.
     */
    @Override
    public final void onAdFailed(String message, int code, String detail, boolean flag) {
        AdCallback adCallback = ((AdHolder) this.delegate).adCallback;
        if (adCallback != null) {
            adCallback.onAdFailed();
        }
    }

    @Override
    public final ClipData getClip() {
        return ContentInfoApi.clipOf((ContentInfo) this.delegate);
    }

    @Override
    public final int getFlags() {
        return ContentInfoApi.flagsOf((ContentInfo) this.delegate);
    }

    @Override
    public final void onFailure(Throwable th) {
        // For kind 21, every failure is reported, pinged and logged before a retry is considered.
        switch (this.kind) {
            case 21:
                AdServices.instance.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
                SignalGenerator generator = (SignalGenerator) this.delegate;
                Pings.send(generator.reporter, "sgf", new Pair[]{new Pair("sgf_reason", th.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.attempts.get()))});
                AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
                // A retry needs retries enabled and no earlier success. getAndIncrement compares
                // the count before adding one, so with limit 3 and attempts starting at 0, the
                // webview is reinitialized on failures seen at counts 0, 1 and 2, and the count
                // keeps rising after that.
                if (((Boolean) FlagRegistry.instance.values.get(AdFlags.SGI_RETRY_ENABLED)).booleanValue() && !generator.initialized.get()) {
                    if (generator.attempts.getAndIncrement() < ((Integer) FlagRegistry.instance.values.get(AdFlags.SGI_RETRY_LIMIT)).intValue()) {
                        generator.initializeWebView();
                    }
                }
                return;
            default:
                // The failure is stored as value code 6 with the throwable's message, which can be
                // null. The same monitor is used as in onSuccess.
                AdSettableFuture resultFuture = (InitResultFuture) this.delegate;
                String message = th.getMessage();
                synchronized (resultFuture) {
                    resultFuture.set(new FailureValue(6, message));
                }
                return;
        }
    }

    // Throws when the list has any element.
    public static void ensureEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw ErrorFactory.unexpectedElement(it);
        }
    }

    /**
     * view must be a ViewPager2. The step back is computed from its current item, not the
     * target's: current item 3 on view requests item 2 on the target.
     */
    @Override
    public final boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        AppInstanceInfo info = (AppInstanceInfo) this.delegate;
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 target = (ViewPager2) info.viewPager;
        // The page change is requested only when user input is enabled on the target; true is
        // returned either way, so the command counts as handled.
        if (target.isUserInputEnabled()) {
            target.setCurrentItem(currentItem);
        }
        return true;
    }

    /**
     * Each event is appended to the sink held in delegate, unfiltered.
     */
    @Override
    public final void onAdEvent(AdEvent event) {
        ((AdEventSink) this.delegate).add(event);
    }

    @Override
    public final boolean onMenuItemSelected(OptionsMenu menu, MenuItem menuItem) {
        // Kind 13 and all other unlisted kinds return false, leaving the item for other handlers.
        switch (this.kind) {
            case 13:
                return false;
            case 19:
                // The served ActionMenuView has no getter for its item-click listener; its menu
                // hands the item to that listener (the toolbar's, which asks its own listener) and
                // reports whether it was handled.
                return ((MenuBuilder) ((ActionMenuView) this.delegate).getMenu()).performItemAction(menuItem, 0);
            default:
                return false;
        }
    }

    /**
     * Only callbacks posted with this menu as token are removed, which is the token
     * onItemHoverEnter uses, so a pending hover action for it is cancelled.
     */
    @Override
    public final void onItemHoverExit(OptionsMenu menu, MenuItem menuItem) {
        ((CascadingPopup) this.delegate).hoverHandler.removeCallbacksAndMessages(menu);
    }

    // Posts the hover action for the menu shown after the hovered one, 200 ms from now.
    @Override
    public final void onItemHoverEnter(OptionsMenu menu, OptionsMenuItem item) {
        CascadingPopup popup = (CascadingPopup) this.delegate;
        Handler handler = popup.hoverHandler;
        // A null token matches every pending callback, so only the newest hover's action stays
        // scheduled.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.shownMenus;
        ShownMenu nextMenu = null;
        int i = 0;
        // Linear search for the hovered menu by identity. If it is absent, i becomes -1 and
        // nothing is posted.
        while (true) {
            if (i >= arrayList.size()) {
                i = -1;
                break;
            } else if (menu == ((ShownMenu) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        // nextMenu stays null when the hovered menu is the last shown: with three menus and a
        // hover on index 2, i2 is 3.
        int i2 = i + 1;
        if (i2 < arrayList.size()) {
            nextMenu = (ShownMenu) arrayList.get(i2);
        }
        handler.postAtTime(new TaggedRunnable(this, nextMenu, item, menu, 1, false), menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * A new writer is built from the encoder config on each call, so calls share no writer state.
     * An IOException is swallowed and whatever was written before it is returned.
     */
    public final String toJson(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonValueWriter jsonWriter = new JsonValueWriter(stringWriter, ((JsonEncoderConfig) this.delegate).objectEncoders, ((JsonEncoderConfig) this.delegate).valueEncoders, ((JsonEncoderConfig) this.delegate).fallbackEncoder, ((JsonEncoderConfig) this.delegate).ignoreNullValues);
            jsonWriter.add(obj);
            jsonWriter.finish();
            // Flushing pushes any buffered output into stringWriter before it is read below.
            jsonWriter.writer.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * Each call builds a new TaggedDelegate around the held context, with an empty map, an empty
     * component set and kind 21; nothing is cached.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((ContextHolder) this.delegate).context;
        return new TaggedDelegate(context, new ObjectMap(), new ComponentSet(), 21);
    }

    /**
     * The disconnect is only logged; setupState and premiumState are left untouched here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        AppLog.warn("BillingManager", "Billing service disconnected");
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        AppLog.debug("BillingManager", "Billing setup finished. Response code = " + billingResult.responseCode);
        int responseCode = billingResult.responseCode;
        BillingManager manager = (BillingManager) this.delegate;
        CompletableState setupState = manager.setupState;
        // Response code 0 is the only success case. Setup completes with Done before the manager
        // is told billing is ready.
        if (responseCode == 0) {
            setupState.complete(Done.INSTANCE);
            manager.onBillingReady();
            return;
        }
        // Any other code fails setup with an exception whose message combines the prefix and the
        // code.
        Exception exception = new Exception(StringHelpers.withPrefix(billingResult.responseCode, "Billing unavailable: "));
        setupState.complete(new FailedResult(exception, false));
        // Premium state then completes from the stored hasPremiumFeatures preference, false when
        // absent, so waiters are not left pending.
        manager.premiumState.complete(AppLog.preferences(manager.context).getBoolean("hasPremiumFeatures", false));
    }

    // Stores the created delegate and runs the operations queued before it existed.
    public final void onDelegateCreated(TaggedDelegate created) {
        MapLifecycleHelper helper = (MapLifecycleHelper) this.delegate;
        // The delegate is stored before the queued operations run, so each of them sees it set.
        helper.delegate = created;
        // Operations run in queue order. Clearing after the loop, rather than removing inside it,
        // keeps the iteration valid.
        Iterator it = ((LinkedList) helper.pendingSteps).iterator();
        while (it.hasNext()) {
            ((PendingOperation) it.next()).run();
        }
        ((LinkedList) helper.pendingSteps).clear();
    }

    /**
     * Does nothing when the held media content or the scale type is null. A RemoteException from
     * the call is logged and not rethrown.
     */
    public final void setMediaViewImageScaleType(ImageView.ScaleType scaleType) {
        RemoteMediaContent mediaDelegate = ((MediaViewHolder) this.delegate).delegate;
        if (mediaDelegate != null && scaleType != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The scale type crosses to the media content inside an ObjectWrapper.
                mediaDelegate.setImageScaleType(new ObjectWrapper(scaleType));
                return;
            } catch (RemoteException e) {
                AdLog.error("Unable to call setMediaViewImageScaleType on delegate", e);
                return;
            }
        }
    }

    @Override
    public final int getSource() {
        return ContentInfoApi.sourceOf((ContentInfo) this.delegate);
    }

    @Override
    public final String toString() {
        // Kind 27 shows the wrapped content info's own string; every other kind falls back to
        // Object's default form.
        switch (this.kind) {
            case 27:
                return "ContentInfoCompat{" + ((ContentInfo) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Leaves delegate null, unlike the single-int constructor, which fills it for every kind
     * except 11.
     */
    public TaggedWrapper(int i, boolean z) {
        this.kind = i;
    }

    /**
     * delegate is stored as given; the caller must pass the type that this kind's methods cast to.
     */
    public TaggedWrapper(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Fixes kind 27. getClass() throws NullPointerException on a null argument before anything is
     * stored.
     */
    public TaggedWrapper(ContentInfo contentInfo) {
        this.kind = 27;
        contentInfo.getClass();
        this.delegate = ContentInfoApi.wrap(contentInfo);
    }

    /**
     * Fixes kind 7 and keeps a new TextViewHelper for the given view as delegate.
     */
    public TaggedWrapper(TextView textView) {
        this.kind = 7;
        this.delegate = new TextViewHelper(textView);
    }
}
