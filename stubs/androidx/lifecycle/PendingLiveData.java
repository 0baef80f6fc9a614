// Stands in for AndroidX's LiveData with the package-private members its posted-value task reads: dataLock is its lock, pendingData its posted value, NOT_SET "not set".
package androidx.lifecycle;

public class PendingLiveData extends MutableLiveData<Object> {
    public static final Object NOT_SET = new Object();

    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
}
