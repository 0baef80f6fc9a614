// Stands in for Play services' ObjectWrapper binder: wraps a value that the same process unwraps.
package dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class WrappedObjectStub extends Binder implements WrappedObject {
    public final Object value;

    public WrappedObjectStub(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Only local wrappers exist here, so a binder is its own interface. */
    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof WrappedObject ? (WrappedObject) local : null;
    }
}
