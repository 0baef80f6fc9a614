// Stands in for Play services' IObjectWrapper: a binder that carries a local object.
package dynamic;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
