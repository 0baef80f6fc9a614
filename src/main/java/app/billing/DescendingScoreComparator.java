/*
 * Compares only the annual flags, passing b before a so compareValues' order is reversed.
 */
package app.billing;

import java.util.Comparator;

/**
 * Orders annual plans before the others.
 */
public final class DescendingScoreComparator implements Comparator<SubscriptionPlan> {
    @Override
    public int compare(SubscriptionPlan a, SubscriptionPlan b) {
        return h7.Comparisons.compareValues(b.annual, a.annual);
    }
}
