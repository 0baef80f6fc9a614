// Stands in for the API manager: its connections by API key.
package api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiConnectionManager {
    public final Map<ApiIdentifier, ApiConnection> clientConnections = new ConcurrentHashMap<>();
}
