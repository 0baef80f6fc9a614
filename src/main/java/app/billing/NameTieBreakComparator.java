/*
 * Chains two comparisons: the delegate decides first, and the period text is consulted only on a
 * tie.
 */
package app.billing;

import java.util.Comparator;

/**
 * Orders annual plans first, then by billing period text.
 */
public final class NameTieBreakComparator implements Comparator<SubscriptionPlan> {
    public final DescendingScoreComparator delegate;

    public NameTieBreakComparator(DescendingScoreComparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public int compare(SubscriptionPlan a, SubscriptionPlan b) {
        int cmp = delegate.compare(a, b);
        if (cmp != 0) return cmp;
        // A null period counts as the empty string, so compareValues always gets two strings.
        String an = a.period == null ? "" : a.period;
        String bn = b.period == null ? "" : b.period;
        return h7.Comparisons.compareValues(an, bn);
    }
}
