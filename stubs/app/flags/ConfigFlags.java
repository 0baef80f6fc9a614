// Stands in for the measurement config flags read by the service client.
package app.flags;

public final class ConfigFlags {
    public static final Flag reconnectDelay = new Flag("measurement.service_client.reconnect_millis", 5000L);
}
