// Stands in for the client of the measurement service; the service is a local stand-in binder.
package app.flags;

import android.content.ComponentName;
import android.os.Binder;

import java.util.ArrayList;
import java.util.List;

public final class ServiceClient extends Component {
    public Binder service;
    /** Calls waiting for a connection. */
    public final List<Runnable> pending = new ArrayList<>();

    public ServiceClient(ServiceScope scope) {
        super(scope);
    }

    public boolean isConnected() {
        return service != null;
    }

    public void connect() {
        service = new Binder();
        for (Runnable call : pending) {
            call.run();
        }
        pending.clear();
    }

    public void handleDisconnect(ComponentName name) {
        service = null;
        scope.log.verbose.logValue(name, "Disconnected from service");
    }

    public AppMetadata buildMetadata(boolean background) {
        return new AppMetadata(scope.context.getPackageName(), background);
    }

    public void enqueue(Runnable call) {
        if (isConnected()) {
            call.run();
        } else {
            pending.add(call);
        }
    }
}
