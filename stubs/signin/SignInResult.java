// Stands in for the sign-in service's result parcel: its status and the account response.
package signin;

import android.os.Parcel;

import common.AccountResponse;
import parcels.ParcelableBase;
import status.ConnectionStatus;

public class SignInResult extends ParcelableBase {
    public final ConnectionStatus status;
    public final AccountResponse accountResponse;

    public SignInResult(ConnectionStatus status, AccountResponse accountResponse) {
        this.status = status;
        this.accountResponse = accountResponse;
    }

    /** The status code, then the account's status code (-1 for none) and its accessor binder. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(status.code);
        out.writeInt(accountResponse == null ? -1 : accountResponse.status.code);
        out.writeStrongBinder(accountResponse == null ? null : accountResponse.accessorBinder);
    }
}
