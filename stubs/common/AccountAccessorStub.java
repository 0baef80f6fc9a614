// Stands in for the local account accessor binder.
package common;

import android.os.Binder;
import android.os.IBinder;

public class AccountAccessorStub extends Binder implements AccountAccessor {
    public static final int VERSION = 1;

    public AccountAccessorStub() {
        attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
