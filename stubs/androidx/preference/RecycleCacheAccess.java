// Stands in for the public member PreferenceGroup lacks: clears its id recycle cache, from its own package.
package androidx.preference;

public final class RecycleCacheAccess {
    public static void clear(PreferenceGroup group) {
        group.mIdRecycleCache.clear();
    }
}
