// Stands in for the measurement client's task; kind 0 binds the service again.
package app.flags;

public final class ClientTask implements Runnable {
    public final ServiceClient client;
    public final int kind;

    public ClientTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.retryConnection();
        }
    }
}
