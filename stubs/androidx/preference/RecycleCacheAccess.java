// Reaches PreferenceGroup's id recycle cache, which has no public member.
package androidx.preference;

public final class RecycleCacheAccess {
    public static void clear(PreferenceGroup group) {
        group.mIdRecycleCache.clear();
    }
}
