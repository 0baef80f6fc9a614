// Stands in for the measurement service client: holds the bound service and binds it again on request.
package app.flags;

import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.os.SystemClock;

import java.util.concurrent.ScheduledExecutorService;

public class ServiceClient {
    public Object scope;
    public MeasurementService service;
    public ScheduledExecutorService reconnectExecutor;
    public long lastServiceCall;
    public final ConnectionHandler connection = new ConnectionHandler(this);

    public ServiceClient(ServiceScope scope) {
        this.scope = scope;
    }

    public void handleDisconnect(ComponentName name) {
        service = null;
    }

    public void afterServiceCall() {
        lastServiceCall = SystemClock.elapsedRealtime();
    }

    public void retryConnection() {
        Context context = ((ServiceScope) scope).context;
        Intent intent = new Intent().setClassName(context, "com.google.android.gms.measurement.AppMeasurementService");
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
