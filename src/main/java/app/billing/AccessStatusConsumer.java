/*
 * Takes a Boolean result and acts on one of two targets, chosen by kind. For kind 0 it reads the
 * subscription flag for a MainActivity, logs an access-status event and sends users with neither a
 * subscription nor access to the paywall. Otherwise it sets up the top banner, the
 * notification-permission banner and a one-time starter-credit dialog. Any other kind treats the
 * target as a GeneralFragment, clears its rationale flag and, when the result is false, revokes
 * disabled permissions. The kind given to the constructor must match the target's type, because
 * each branch casts target without checking.
 */
package app.billing;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.compat.PermissionHelper;
import app.dialog.DialogParams;
import app.history.GeneralFragment;
import app.dialog.AlertDialogBuilder;
import com.bloketech.lockwatch.MainActivity;
import com.bloketech.lockwatch.PaywallActivity;
import com.bloketech.lockwatch.R;
import common.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

public final class AccessStatusConsumer implements Consumer {
    /**
     * Selects the branch in accept: 0 expects a MainActivity target, and every other value expects
     * a GeneralFragment.
     */
    public final int kind;
    public final Object target;

    public AccessStatusConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        boolean notificationsAllowed = false;
        String str = "";
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                int sessionId = MainActivity.sessionId;
                // obj must be a non-null Boolean, since unboxing a null Boolean throws.
                Boolean hasActiveSubscription = (Boolean) obj;
                boolean hasAccess = AppUtils.hasAccess(mainActivity);
                // The event name follows a priority order. A subscription wins over credit, and ad
                // credit is told apart from starter credit by whether the stored adsWatched count
                // is above zero.
                if (hasActiveSubscription.booleanValue()) {
                    str = "access_status_subscribed";
                } else if (hasAccess) {
                    if (AppUtils.prefs(mainActivity).getInt("adsWatched", 0) <= 0) {
                        str = "access_status_starter_credit";
                    } else {
                        str = "access_status_ad_credit";
                    }
                } else {
                    str = "access_status_no_access";
                }
                AppUtils.logEvent(str);
                // Only users with neither a subscription nor access leave here, and finish()
                // removes MainActivity so the paywall replaces it instead of sitting above it.
                if (!hasActiveSubscription.booleanValue() && !hasAccess) {
                    mainActivity.startActivity(new Intent(mainActivity, PaywallActivity.class));
                    mainActivity.finish();
                    return;
                }
                // Subscribers get a static banner whose click listener is cleared and which is
                // made non-clickable, so a listener attached on an earlier unsubscribed pass does
                // not stay active.
                if (hasActiveSubscription.booleanValue()) {
                    int color = mainActivity.getColor(R.color.ad_tier_banner_on_normal_container);
                    mainActivity.bannerText.setText(R.string.subscription_banner_active);
                    mainActivity.bannerText.setTextColor(color);
                    mainActivity.bannerIcon.setColorFilter(color);
                    mainActivity.bannerIcon.setVisibility(View.VISIBLE);
                    mainActivity.bannerAction.setVisibility(View.GONE);
                    mainActivity.banner.setBackgroundColor(mainActivity.getColor(R.color.ad_tier_banner_normal_container));
                    mainActivity.banner.setOnClickListener(null);
                    mainActivity.banner.setClickable(false);
                    mainActivity.banner.setFocusable(false);
                    mainActivity.banner.setVisibility(View.VISIBLE);
                    mainActivity.notificationBanner.setVisibility(View.GONE);
                } else {
                    long adCredits = AppUtils.adCredits(mainActivity);
                    int onContainerColor;
                    int containerColor;
                    // Credit tiers: below 2 is urgent and shows no count, 2 or 3 is low, and 4 or
                    // more is normal. For example, 3 credits formats the low string with 3 and
                    // uses the low colors. A negative value also lands in urgent.
                    if (adCredits < 2) {
                        str = mainActivity.getString(R.string.ad_tier_banner_urgent);
                        containerColor = mainActivity.getColor(R.color.ad_tier_banner_urgent_container);
                        onContainerColor = mainActivity.getColor(R.color.ad_tier_banner_on_urgent_container);
                    } else if (adCredits >= 4) {
                        str = mainActivity.getString(R.string.ad_tier_banner_normal, new Object[] { Long.valueOf(adCredits) });
                        containerColor = mainActivity.getColor(R.color.ad_tier_banner_normal_container);
                        onContainerColor = mainActivity.getColor(R.color.ad_tier_banner_on_normal_container);
                    } else {
                        str = mainActivity.getString(R.string.ad_tier_banner_low, new Object[] { Long.valueOf(adCredits) });
                        containerColor = mainActivity.getColor(R.color.ad_tier_banner_low_container);
                        onContainerColor = mainActivity.getColor(R.color.ad_tier_banner_on_low_container);
                    }
                    mainActivity.bannerText.setText(str);
                    mainActivity.bannerText.setTextColor(onContainerColor);
                    mainActivity.bannerIcon.setVisibility(View.GONE);
                    mainActivity.bannerAction.setTextColor(onContainerColor);
                    mainActivity.bannerAction.setVisibility(View.VISIBLE);
                    mainActivity.banner.setBackgroundColor(containerColor);
                    mainActivity.banner.setClickable(true);
                    mainActivity.banner.setFocusable(true);
                    // Kind 2 reaches BannerClickListener's default branch, which logs the tap and
                    // opens the paywall.
                    mainActivity.banner.setOnClickListener(new BannerClickListener(mainActivity, 2));
                    mainActivity.banner.setVisibility(View.VISIBLE);
                    ExecutorService executorService = EventListener.executor;
                    // Below API 33 notifications need no runtime grant, so they count as allowed.
                    // From 33 on, the POST_NOTIFICATIONS check must return 0, which means granted.
                    if (Build.VERSION.SDK_INT < 33 || PermissionHelper.check(mainActivity, "android.permission.POST_NOTIFICATIONS") == 0) {
                        notificationsAllowed = true;
                    }
                    // The notification permission banner is only shown while the permission is missing.
                    mainActivity.notificationBanner.setVisibility(notificationsAllowed ? View.GONE : View.VISIBLE);
                    // The starter-credit notice shows at most once. It needs the notice not yet
                    // shown, no premium features, no ads watched and current access. The flag is
                    // saved before the dialog is built, so later calls skip it however the dialog
                    // is closed.
                    if (!AppUtils.prefs(mainActivity).getBoolean("starterCreditNoticeShown", false) && !AppUtils.prefs(mainActivity).getBoolean("hasPremiumFeatures", false) && AppUtils.prefs(mainActivity).getInt("adsWatched", 0) <= 0 && AppUtils.hasAccess(mainActivity)) {
                        AppUtils.prefs(mainActivity).edit().putBoolean("starterCreditNoticeShown", true).apply();
                        AlertDialogBuilder builder = new AlertDialogBuilder(mainActivity);
                        DialogParams params = (DialogParams) builder.params;
                        params.title = mainActivity.getString(R.string.starter_credit_notice_title, new Object[] { 7 });
                        params.message = mainActivity.getString(R.string.starter_credit_notice_body, new Object[] { 7 });
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.show();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every kind other than 0 reaches this branch.
                GeneralFragment generalFragment = (GeneralFragment) target;
                Boolean ok = (Boolean) obj;
                // The rationale flag is reset on every result, whether true or false.
                generalFragment.rationaleShown = false;
                if (!ok.booleanValue()) {
                    generalFragment.revokeDisabledPermissions();
                    return;
                }
                return;
        }
    }
}
