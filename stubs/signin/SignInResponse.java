// Stands in for the sign-in result as the callback binder reads it from a parcel.
package signin;

import android.os.IBinder;

import common.AccountResponse;
import status.ConnectionStatus;

public final class SignInResponse extends SignInResult {
    public SignInResponse(ConnectionStatus status, AccountResponse accountResponse) {
        super(status, accountResponse);
    }

    public static final Creator<SignInResponse> CREATOR = creator(in -> {
        ConnectionStatus status = new ConnectionStatus(in.readInt(), null, null);
        int code = in.readInt();
        IBinder binder = in.readStrongBinder();
        return new SignInResponse(status, code < 0 ? null : new AccountResponse(new ConnectionStatus(code, null, null), binder));
    }, SignInResponse[]::new);
}
