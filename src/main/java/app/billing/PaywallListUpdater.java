package app.billing;

import com.bloketech.lockwatch.PaywallActivity;

import java.util.ArrayList;
import java.util.List;

/** Kind 0 sorts the plans (annual first, then by period) and shows them on the paywall. */
public final class PaywallListUpdater implements Runnable {
    public final PaywallActivity activity;
    public final int kind;
    public final List<SubscriptionPlan> plans;

    public PaywallListUpdater(PaywallActivity activity, int kind, List<SubscriptionPlan> plans) {
        this.activity = activity;
        this.kind = kind;
        this.plans = plans;
    }

    @Override
    public void run() {
        List<SubscriptionPlan> sorted = plans == null ? null : new ArrayList<>(plans);
        if (sorted != null) sorted.sort(new NameTieBreakComparator(new DescendingScoreComparator()));
        new DispatchRunnable(activity, kind, sorted).run();
    }
}
