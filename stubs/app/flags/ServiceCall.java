// Stands in for a call to the measurement service: kind 2 sends the app metadata through the connected service's proxy.
package app.flags;

public final class ServiceCall implements Runnable {
    public final ServiceClient client;
    public final AppMetadata metadata;
    public final int kind;

    public ServiceCall(ServiceClient client, AppMetadata metadata, int kind) {
        this.client = client;
        this.metadata = metadata;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            client.service.getGmpAppId(metadata);
        }
    }
}
