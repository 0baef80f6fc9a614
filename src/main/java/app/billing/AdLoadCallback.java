/*
 * Receives the outcome of a rewarded-ad load for PaywallActivity. On success, b() stores the ad on
 * the activity and attaches an AdDismissCallback that leads back to this object. It then hands the
 * ad on at once if a show was requested during loading. On failure, a() resets the activity's ad
 * state and builds and queues a Snackbar by hand under the shared a0.i_2 instance's lock.
 */
package app.billing;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bloketech.lockwatch.PaywallActivity;
import com.bloketech.lockwatch.R;
import com.google.android.gms.internal.ads.kv;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManagerCallback;
import com.google.android.material.snackbar.SnackbarRecord;

/** Load callback for the paywall's rewarded ad. */
public final class AdLoadCallback extends e4.b_2 {
    public final PaywallActivity activity;

    public AdLoadCallback(PaywallActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void b(Object obj) {
        kv rewardedAd = (kv) obj;


        PaywallActivity activity = (PaywallActivity) this.activity;
        activity.adLoading = false;
        activity.rewardedAd = rewardedAd;
        activity.showAdLoading(false);

        AppLog.info("PaywallActivity", "Ad loaded successfully");

        // If the user already asked for the ad, show it now
        kv ad = activity.rewardedAd;
        // The dismiss callback receives this object, so its kind 0 path reaches the activity
        // through the activity field.
        AdDismissCallback callback = new AdDismissCallback(this);
        ad.c.v = callback;
        // showAdWhenLoaded is a one-shot request: it is cleared and launchingExternalUi is set
        // before ad.b() receives the activity and an ActivityCallback of kind 1.
        if (activity.showAdWhenLoaded) {
            activity.showAdWhenLoaded = false;
            activity.launchingExternalUi = true;
            ActivityCallback ac = new ActivityCallback(1, activity);
            ad.b(activity, ac);
        }
    }


    @Override
    public final void a(t3.k_2 adError) {
        PaywallActivity activity = (PaywallActivity) this.activity;
        // All three ad fields are reset, so a pending request to show the ad on load is dropped
        // along with the failed load.
        activity.adLoading = false;
        activity.rewardedAd = null;
        activity.showAdWhenLoaded = false;
        activity.showAdLoading(false);
        AppLog.warn("PaywallActivity", "Ad failed to load: " + (String) adError.x);

        View view = this.activity.rootView;
        View candidate = view;
        int[] snackbarAttrs = Snackbar.SNACKBAR_STYLE_ATTRS;
        CharSequence text = view.getResources().getText(R.string.ad_tier_unavailable);

        // Walk up to a CoordinatorLayout, else the content frame, else the outermost FrameLayout
        ViewGroup parentGroup = null;
        // Example: a rootView inside a LinearLayout inside the content frame ends the walk at the
        // content frame after two steps up.
        while(true) {
            if(candidate instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup)candidate;
                break;
            }
            if(candidate instanceof FrameLayout) {
                // 0x1020002 = android.R.id.content
                if(candidate.getId() == 0x1020002) {
                    parentGroup = (ViewGroup)candidate;
                    break;
                }

                parentGroup = (ViewGroup)candidate;
            }


            ViewParent parent = candidate.getParent();
            // The walk ends at a parent that is not a View, such as the window's view root,
            // leaving the last match in parentGroup.
            if(parent instanceof View) {
                candidate = (View)parent;
            }
            else {
                candidate = null;
            }

            if(candidate == null) {
                break;
            }
        }

        // parentGroup stays null only when the walk met no CoordinatorLayout or FrameLayout; the
        // return keeps the rest from running without a parent.
        if(parentGroup == null) {
            eb.Exceptions.throwIllegalArgument("No suitable parent found from the given view. Please provide a valid view.");
            return;
        }

        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        TypedArray attributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_STYLE_ATTRS);
        // -1 is the default when a theme attribute is missing; if either attribute is missing the
        // design layout is inflated, otherwise the mtrl layout.
        int resourceId = attributes.getResourceId(0, -1);
        int resourceId1 = attributes.getResourceId(1, -1);
        attributes.recycle();

        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout)inflater.inflate((resourceId == -1 || resourceId1 == -1 ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include), parentGroup, false);
        Snackbar snackbar = new Snackbar(context, parentGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout)snackbar.view.getChildAt(0)).getMessageView().setText(text);

        // This timeout becomes the record's duration in every branch below.
        int timeoutMillis = snackbar.accessibilityManager.getRecommendedTimeoutMillis(0, 3);
        SnackbarManagerCallback snackbarCallback = snackbar.managerCallback;
        a0.i_2 manager = a0.i_2.getInstance();
        Object lock = manager.lock;
        synchronized(lock) {
            boolean isCurrent = manager.isCurrentSnackbarLocked(snackbarCallback);
            // Already current: only its duration changes, and its timeout is rescheduled after
            // pending handler messages for that record are removed.
            if(isCurrent) {
                Object shown = manager.currentSnackbar;
                ((SnackbarRecord)shown).duration = timeoutMillis;
                ((Handler)manager.x).removeCallbacksAndMessages(((SnackbarRecord)shown));
                manager.scheduleTimeoutLocked(((SnackbarRecord)manager.currentSnackbar));
                return;
            }

            Object next = manager.nextSnackbar;
            // A queued record for the same callback is reused with the new duration; otherwise a
            // new record replaces whatever was queued.
            if(next != null && ((SnackbarRecord)next).callback.get() == snackbarCallback) {
                ((SnackbarRecord)next).duration = timeoutMillis;
            }
            else {
                manager.nextSnackbar = new SnackbarRecord(timeoutMillis, snackbarCallback);
            }

            // When cancelSnackbarLocked() returns true, the new record stays in nextSnackbar and
            // the method ends here without calling showNextSnackbarLocked().
            Object current = manager.currentSnackbar;
            // With no current record, or when cancelSnackbarLocked() returns false for it, the current
            // slot is cleared and showNextSnackbarLocked() is called.
            if(current == null || !manager.cancelSnackbarLocked(((SnackbarRecord)current), 4)) {
                manager.currentSnackbar = null;
                manager.showNextSnackbarLocked();
                return;
            }

        }
    }
}
