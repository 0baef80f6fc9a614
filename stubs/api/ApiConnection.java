// Stands in for the API manager's connection of one client; keeps the status it failed with.
package api;

import status.ConnectionStatus;

public class ApiConnection {
    public ConnectionStatus failure;

    public void failConnection(ConnectionStatus status, Exception cause) {
        failure = status;
    }
}
