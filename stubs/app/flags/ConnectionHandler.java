// Stands in for the measurement service connection of a client.
package app.flags;

public final class ConnectionHandler {
    public final ServiceClient client;

    public ConnectionHandler(ServiceClient client) {
        this.client = client;
    }
}
