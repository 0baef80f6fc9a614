// Stands in for the transport runtime's upload request: the backend it goes to and the send itself.
package app.requests;

import app.errors.NetworkException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SyncRequest {
    /** The latest request for each backend: a scheduled upload names only its backend. */
    public static final Map<String, SyncRequest> BY_BACKEND = new ConcurrentHashMap<>();
    public final String backend;

    protected SyncRequest(String backend) {
        this.backend = backend;
        BY_BACKEND.put(backend, this);
    }

    /** Sends the pending events as the given attempt; a NetworkException when the backend can't be reached. */
    public abstract void send(int attempt) throws NetworkException;
}
