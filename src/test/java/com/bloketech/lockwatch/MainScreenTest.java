/*
 * Checks MainActivity's main screen under Robolectric: its three pager pages, the one-time starter
 * credit notice, the credit banner's text and color tiers, the subscription banner, the paywall
 * redirect when credit has run out, the notification permission banner, the share action and how
 * window insets pad the action bar and pager. Each test seeds state first, through shared
 * preferences from prefs() or the static BillingClient.owned list, then calls start() and reads
 * the activity's public views and fields. Some tests call start() again to see how a new activity
 * reacts to state an earlier one left behind.
 */
package com.bloketech.lockwatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import app.history.GeneralFragment;
import app.history.HelpFragment;
import app.history.HistoryFragment;
import common.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The app's own day length, so credit expiries set below line up with the day counts the
     * banner shows.
     */
    static final long DAY = AppUtils.DAY_MS;

    static SharedPreferences prefs() {
        // The same preferences the activity reads, so values committed here before start() decide
        // what its first screen shows.
        return AppUtils.prefs(RuntimeEnvironment.getApplication());
    }

    static MainActivity start() {
        // setup() takes the activity through create, start and resume; idling then runs the work
        // it posted, so dialogs and banners are in place before assertions.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static String text(Dialog d) {
        // Reads the platform message view of a dialog; a dialog without one gives a
        // NullPointerException.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsThreePagesGeneralFirst() {
        MainActivity a = start();
        assertEquals(3, a.pager.getAdapter().getItemCount());
        // Pages are found by the tag "f" plus position that FragmentStateAdapter gives each
        // fragment it adds.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("f0") instanceof GeneralFragment);
        // Switching without animation and then idling lets the adapter add that page's fragment
        // before its tag is looked up.
        a.pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("f1") instanceof HistoryFragment);
        a.pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("f2") instanceof HelpFragment);
    }

    @Test
    public void starterCreditNoticeShownOnceAndBannerTapOpensPaywall() {
        MainActivity a = start();
        // With no stored preferences the activity grants the starter credit and shows this notice,
        // and the banner counts the same 7 days.
        assertEquals("You have 7 days of protection for free. Watch an ad or subscribe to add more.",
                text(ShadowDialog.getLatestDialog()));
        assertEquals("7 days of protection left", a.bannerText.getText().toString());
        assertEquals(View.VISIBLE, a.bannerAction.getVisibility());
        // reset clears the recorded dialog, so the null check after a second start proves the
        // notice is not shown again.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());

        // The tap goes to the first activity; since credit is left, it opens the paywall but does
        // not finish.
        a.banner.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(a.isFinishing());
    }

    @Test
    public void bannerTierFollowsCredits() {
        // Marking the notice as shown keeps the dialog away; an expiry 3 days ahead then gives the
        // day count with the low-tier color.
        prefs().edit().putBoolean("starterCreditNoticeShown", true).commit();
        prefs().edit().putLong("creditUntil", System.currentTimeMillis() + 3 * DAY).commit();
        MainActivity a = start();
        assertEquals("3 days of protection left", a.bannerText.getText().toString());
        assertEquals(a.getColor(R.color.ad_tier_banner_low_container), ((android.graphics.drawable.ColorDrawable) a.banner.getBackground()).getColor());

        // DAY / 2 leaves less than one day, which switches to the urgent text and color instead of
        // a day count.
        prefs().edit().putLong("creditUntil", System.currentTimeMillis() + DAY / 2).commit();
        a = start();
        assertEquals(a.getString(R.string.ad_tier_banner_urgent), a.bannerText.getText().toString());
        assertEquals(a.getColor(R.color.ad_tier_banner_urgent_container), ((android.graphics.drawable.ColorDrawable) a.banner.getBackground()).getColor());
    }

    @Test
    public void subscriptionBannerIsNotClickable() {
        // The purchase must be in the static list before start(); clearing it straight after keeps
        // it out of other tests.
        BillingClient.owned.add(new Purchase("premium_monthly", "t", Purchase.PURCHASED));
        MainActivity a = start();
        BillingClient.owned.clear();
        assertEquals(a.getString(R.string.subscription_banner_active), a.bannerText.getText().toString());
        assertFalse(a.banner.isClickable());
        assertEquals(View.GONE, a.bannerAction.getVisibility());
        assertEquals(View.GONE, a.notificationBanner.getVisibility());
    }

    @Test
    public void noAccessOpensPaywallAndFinishes() {
        prefs().edit().putLong("creditUntil", System.currentTimeMillis() - 1).commit();
        MainActivity a = start();
        assertEquals(PaywallActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void notificationBannerAsksForPermissionUntilGranted() {
        MainActivity a = start();
        assertEquals(View.VISIBLE, a.notificationBanner.getVisibility());
        a.notificationBanner.performClick();
        // 1101 is the request code the activity uses; the result is then fed back by hand, 0 being
        // PERMISSION_GRANTED, without granting anything.
        assertEquals(1101, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(1101, new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {0});
        assertEquals(View.GONE, a.notificationBanner.getVisibility());

        // Once the permission is granted for the whole app, a new activity hides the banner from
        // the start without any request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(View.GONE, start().notificationBanner.getVisibility());
    }

    @Test
    public void shareAppSendsStoreLink() {
        MainActivity a = start();
        // Calls the menu handler directly with a fake item carrying the share id; no menu is
        // inflated.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The started intent is a chooser, and the send intent sits in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the text up to the "&" is checked, so any link parameters after it may vary.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("My phone keeps a record of anyone who tries to unlock it.\n\nhttps://play.google.com/store/apps/details?id=com.bloketech.lockwatch&"));
    }

    @Test
    public void insetsPadActionBarAndPager() {
        MainActivity a = start();
        // A 72-pixel status bar on top and a 48-pixel navigation bar at the bottom; the status bar
        // is also set ignoring visibility.
        WindowInsets insets = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 72, 0, 0))
                .setInsetsIgnoringVisibility(WindowInsets.Type.statusBars(), Insets.of(0, 72, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build();
        a.getWindow().getDecorView().dispatchApplyWindowInsets(insets);
        View bar = a.findViewById(androidx.appcompat.R.id.action_bar_container);
        TypedValue tv = new TypedValue();
        a.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // Resolves the theme's action bar height in pixels, the base the container height is
        // checked against.
        int size = TypedValue.complexToDimensionPixelSize(tv.data, a.getResources().getDisplayMetrics());
        // The container grows by the status bar height, to size + 72, and takes those 72 pixels as
        // top padding, while the pager is padded by the 48-pixel navigation bar.
        assertEquals(size + 72, bar.getLayoutParams().height);
        assertEquals(72, bar.getPaddingTop());
        assertEquals(48, a.pager.getPaddingBottom());
    }
}
