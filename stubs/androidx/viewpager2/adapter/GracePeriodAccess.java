// Stands in for the public members FragmentStateAdapter lacks: its grace-period flag and fragment clean-up, from its own package.
package androidx.viewpager2.adapter;

public final class GracePeriodAccess {
    public static boolean isInGracePeriod(FragmentStateAdapter adapter) {
        return adapter.mIsInGracePeriod;
    }

    public static void setInGracePeriod(FragmentStateAdapter adapter, boolean inGracePeriod) {
        adapter.mIsInGracePeriod = inGracePeriod;
    }

    public static void gcFragments(FragmentStateAdapter adapter) {
        adapter.gcFragments();
    }
}
