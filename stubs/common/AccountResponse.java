// Stands in for the resolved account: its status and the binder of its account accessor.
package common;

import android.os.IBinder;

import status.ConnectionStatus;

public class AccountResponse {
    public final ConnectionStatus status;
    public final IBinder accessorBinder;

    public AccountResponse(ConnectionStatus status, IBinder accessorBinder) {
        this.status = status;
        this.accessorBinder = accessorBinder;
    }
}
