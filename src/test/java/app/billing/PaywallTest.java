/*
 * Exercises PaywallActivity and BillingManager: plan texts and cards built from store plans, plan
 * ordering, subscribing, fallback when billing setup fails, and rewarded ad credit. Before each
 * test, static store and ad state is reset and credit is set to expired, so the paywall opens with
 * no access. Successful paths end with MainActivity started and the paywall finishing.
 */
package app.billing;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.android.billingclient.api.BillingClient;
import com.bloketech.lockwatch.MainActivity;
import com.bloketech.lockwatch.PaywallActivity;
import com.bloketech.lockwatch.R;
import com.google.android.gms.internal.ads.kv;

import async.FailedResult;
import common.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void store() {
        // This store state is static, so it must be cleared here or purchases and failures leak
        // between tests.
        BillingClient.owned.clear();
        BillingClient.paying = false;
        BillingClient.setupResponse = 0;
        kv.failure = null;
        kv.shown = null;
        // No credit left: the paywall is the way back in.
        AppUtils.prefs(context).edit().putLong("creditUntil", 1).commit();
    }

    private PaywallActivity open() {
        PaywallActivity a = Robolectric.buildActivity(PaywallActivity.class).setup().get();
        // Runs work posted during activity setup so views reflect it before any assertion.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static String text(PaywallActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void plansAreShownAndSubscribingOpensTheApp() {
        PaywallActivity a = open();
        assertEquals("Premium for $19.99 a year", text(a, R.id.subscriptionTitle));
        assertEquals(View.GONE, a.monthlyPlanCard.getVisibility());
        View subscribe = a.annualPlanCard.findViewById(R.id.planSubscribe);

        subscribe.performClick(); // unpaid: the flow is canceled
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());
        assertFalse(AppUtils.hasAccess(a));

        // With paying set, the purchase is acknowledged, grants access, opens MainActivity and
        // finishes the paywall.
        BillingClient.paying = true;
        subscribe.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(BillingClient.owned.get(0).acknowledged);
        assertTrue(AppUtils.hasAccess(a));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static SubscriptionPlan plan(boolean annual, String period, String price, int trial) {
        return new SubscriptionPlan(null, annual, period, price, trial);
    }

    private static String show(PaywallActivity a, SubscriptionPlan... plans) {
        // Kind 0 on the activity applies the plan list to its cards and texts; each call is
        // compared with what the previous plans showed.
        new DispatchRunnable(a, 0, Arrays.asList(plans)).run();
        return text(a, R.id.subscriptionTitle) + " | " + text(a, R.id.subscriptionBody);
    }

    @Test
    public void planTitleAndBodyFollowWhatTheStoreGave() {
        // Half a day of remaining credit is shown as 1 day.
        AppUtils.prefs(context).edit().putLong("creditUntil", System.currentTimeMillis() + AppUtils.DAY_MS / 2).commit();
        PaywallActivity a = open();
        assertEquals("Protection left: 1 day", text(a, R.id.adCreditText));
        String before = show(a);
        // A monthly plan without a period changes nothing compared with an empty list.
        assertEquals(before, show(a, plan(false, null, "$3", 0)));
        // With both plans, the title follows the annual trial of 14 days rather than the monthly
        // 7, and the body is the general choice text.
        assertEquals("14 days free | Choose a yearly or a monthly plan.",
                show(a, plan(true, "year", "$20", 14), plan(false, "month", "$3", 7)));
        assertEquals("Premium for $20 a year | Choose a yearly or a monthly plan.",
                show(a, plan(true, "year", "$20", 0), plan(false, "month", "$3", 0)));
        // A monthly plan alone fills the texts from its trial, price and period, shows the monthly
        // card and marks the annual price not available.
        assertEquals("7 days free | Free for 7 days, then $3 a month. Cancel any time.",
                show(a, plan(false, "month", "$3", 7)));
        assertEquals(View.VISIBLE, a.monthlyPlanCard.getVisibility());
        assertEquals("Not available", ((TextView) a.annualPlanCard.findViewById(R.id.planPrice)).getText().toString());
        // An annual plan without a period drops "a year". Without a price the body is generic, and
        // with neither trial nor price the plain premium texts appear.
        assertEquals("7 days free | Free for 7 days, then $20. Cancel any time.", show(a, plan(true, null, "$20", 7)));
        assertEquals("7 days free | Start with a free trial. Cancel any time.", show(a, plan(true, null, null, 7)));
        assertEquals("Premium | Unlimited protection, no ads.", show(a, plan(true, null, null, 0)));
    }

    @Test
    public void annualPlansComeFirstThenByPeriod() {
        SubscriptionPlan month = plan(false, "month", "$3", 0), b = plan(true, "b", null, 0), none = plan(true, null, null, 0);
        List<SubscriptionPlan> plans = new ArrayList<>(Arrays.asList(month, b, none));
        plans.sort(new NameTieBreakComparator(new DescendingScoreComparator()));
        // Annual plans come before the monthly one, and among annual plans the one with no period
        // comes before "b".
        assertEquals(Arrays.asList(none, b, month), plans);
    }

    @Test
    public void failedSetupFallsBackToTheStoredPremiumFlag() {
        // Response 3 fails setup. Premium then comes from the stored flag, and the plan query
        // registered before connect delivers nothing.
        BillingClient.setupResponse = 3;
        AppUtils.prefs(context).edit().putBoolean("hasPremiumFeatures", true).commit();
        BillingManager m = new BillingManager(context);
        List<Object> plans = new ArrayList<>();
        m.queryPlans(plans::addAll);
        m.connect();
        ShadowLooper.idleMainLooper();
        assertTrue(m.setupState.value instanceof FailedResult);
        assertEquals(Boolean.TRUE, m.premiumState.value);
        assertTrue(plans.isEmpty());
    }

    @Test
    public void watchedAdAddsCreditAndOpensTheApp() {
        PaywallActivity a = open();
        View watch = a.findViewById(R.id.watchAdButton);
        watch.performClick();
        kv.shown.close(); // closed early: no credit, a new ad loads
        assertEquals(0, AppUtils.adCredits(a));
        assertNull(a.rewardedAd);

        watch.performClick(); // asked before it loaded: shown once loaded
        // Asking before the ad is loaded shows progress. Idling loads and shows the ad, and a
        // reward followed by close grants one credit, which is enough for access.
        assertEquals(View.VISIBLE, a.findViewById(R.id.adProgress).getVisibility());
        ShadowLooper.idleMainLooper();
        kv.shown.reward();
        kv.shown.close();
        assertEquals(1, AppUtils.adCredits(a));
        assertTrue(AppUtils.hasAccess(a));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedAdShowsSnackbar() {
        kv.failure = "No fill";
        PaywallActivity a = open();
        ViewGroup root = (ViewGroup) a.rootView;
        // The snackbar is expected as the last child added to the activity's root view.
        View bar = root.getChildAt(root.getChildCount() - 1);
        assertEquals("Ad unavailable, please try again later",
                ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(a.rewardedAd);
    }
}
