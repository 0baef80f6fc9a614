// Stands in for a call to the measurement service; the service is local, so sending logs it.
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
        client.scope.log.verbose.logValues("Sent app metadata", metadata.packageName, kind);
    }
}
