// Stands in for the transport runtime's upload request: the backend it goes to and the send itself.
package app.requests;

import app.errors.NetworkException;

public abstract class SyncRequest {
    public final String backend;

    protected SyncRequest(String backend) {
        this.backend = backend;
    }

    /** Sends the pending events as the given attempt; a NetworkException when the backend can't be reached. */
    public abstract void send(int attempt) throws NetworkException;
}
