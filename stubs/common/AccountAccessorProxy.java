// Stands in for the account accessor proxy over a remote binder.
package common;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public class AccountAccessorProxy extends BaseProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor, unused);
    }
}
