// Stands in for the shrunk name of AndroidX's LiveData: a is its lock, f its posted value, k "not set".
package androidx.lifecycle;

public class PendingLiveData extends MutableLiveData<Object> {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object f = k;

    public void f(Object value) {
        setValue(value);
    }
}
