// Stands in for the sign-in service's result: its status and the account response.
package signin;

import common.AccountResponse;
import status.ConnectionStatus;

public class SignInResult {
    public final ConnectionStatus status;
    public final AccountResponse accountResponse;

    public SignInResult(ConnectionStatus status, AccountResponse accountResponse) {
        this.status = status;
        this.accountResponse = accountResponse;
    }
}
