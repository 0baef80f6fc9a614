// Stands in for the measurement service client: binds the service, holds its proxy and the calls waiting for it.
package app.flags;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceClient extends Component {
    public MeasurementService service;
    /** Calls waiting for a connection. */
    public final List<Runnable> pending = new ArrayList<>();
    public ScheduledExecutorService reconnectExecutor;
    public final ConnectionHandler connection = new ConnectionHandler(this);

    public ServiceClient(ServiceScope scope) {
        super(scope);
    }

    public boolean isConnected() {
        return service != null;
    }

    public void retryConnection() {
        Context context = scope.context;
        Intent intent = new Intent().setClassName(context, "com.google.android.gms.measurement.AppMeasurementService");
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void connected(MeasurementService bound) {
        service = bound;
        for (Runnable call : pending) {
            call.run();
        }
        pending.clear();
    }

    public void handleDisconnect(ComponentName name) {
        service = null;
        scope.log.verbose.logValue(name, "Disconnected from service");
    }

    /** Nothing times the connection out here, so a finished call needs no bookkeeping. */
    public void afterServiceCall() {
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
