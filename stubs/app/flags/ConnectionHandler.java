// Stands in for the measurement service connection: a bound binder becomes the client's service proxy; a null one is none.
package app.flags;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ConnectionHandler implements ServiceConnection {
    public final ServiceClient client;

    public ConnectionHandler(ServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder != null) {
            client.connected(new MeasurementServiceProxy(binder));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        new TaskRunnable(name, this, 1, false).run();
    }
}
