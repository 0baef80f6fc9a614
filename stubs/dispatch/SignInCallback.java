// Stands in for the API manager's sign-in callback of one client; a failure fails that client's connection.
package dispatch;

import api.ApiConnection;
import api.ApiConnectionManager;
import status.ConnectionStatus;

public class SignInCallback {
    public final Object client;
    public final Object manager;
    public final Object apiKey;
    public boolean ready;
    public Object accountAccessor;
    public Object scopes;

    public SignInCallback(Object client, ApiConnectionManager manager, Object apiKey) {
        this.client = client;
        this.manager = manager;
        this.apiKey = apiKey;
    }

    public void onSignInFailed(ConnectionStatus status) {
        ApiConnection connection = ((ApiConnectionManager) manager).clientConnections.get(apiKey);
        if (connection != null) {
            connection.failConnection(status, null);
        }
    }
}
