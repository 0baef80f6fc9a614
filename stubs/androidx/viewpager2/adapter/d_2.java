// Stands in for the shrunk name of AndroidX's FragmentStateAdapter: a() is its item count, k its grace period, n() its fragment clean-up.
package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentActivity;

public abstract class d_2 extends FragmentStateAdapter {
    public d_2(FragmentActivity activity) {
        super(activity);
    }

    /** The grace-period flag; n() hands it to the served adapter and collects unused fragments. */
    public boolean k;

    public abstract int a();

    public void n() {
        mIsInGracePeriod = k;
        gcFragments();
    }

    @Override
    public int getItemCount() {
        return a();
    }
}
