// Stands in for Play Integrity's client: the connection its calls run over.
package integrity;

import app.rpc.RemoteClient;

public final class IntegrityClient {
    public final RemoteClient connection;

    public IntegrityClient(RemoteClient connection) {
        this.connection = connection;
    }
}
