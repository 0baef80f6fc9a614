// Stands in for the account accessor proxy over a remote binder.
package common;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zg;

public class AccountAccessorProxy extends zg implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor, unused);
    }
}
