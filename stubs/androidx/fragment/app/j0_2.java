// Stands in for the shrunk name of AndroidX's FragmentManager: y(...) runs its pending transactions.
package androidx.fragment.app;

public final class j0_2 {
    public final FragmentManager manager;

    public j0_2(FragmentManager manager) {
        this.manager = manager;
    }

    public boolean y(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }
}
