// Stands in for a local API client: getting the remote service connects it with the given account and scopes.
package client;

import common.AccountAccessor;

import java.util.Set;

public class ApiClient {
    private final boolean signInRequired;
    private final Set defaultScopes;
    public AccountAccessor account;
    public Set scopes;
    public boolean connected;

    public ApiClient(boolean signInRequired, Set defaultScopes) {
        this.signInRequired = signInRequired;
        this.defaultScopes = defaultScopes;
    }

    public boolean requiresSignIn() {
        return signInRequired;
    }

    public Set getDefaultScopes() {
        return defaultScopes;
    }

    public void getRemoteService(AccountAccessor account, Set scopes) {
        this.account = account;
        this.scopes = scopes;
        connected = true;
    }

    public void disconnect(String reason) {
        connected = false;
    }
}
