package app.rpc;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class DeathWatcher implements IBinder.DeathRecipient {
    public final RemoteClient owner;

    public DeathWatcher(RemoteClient owner) {
        this.owner = owner;
    }

    @Override
    public final void binderDied() {
        RemoteClient remoteClient = this.owner;
        remoteClient.logger.log("reportBinderDeath");
        // When a death callback is registered, the pending tasks are left alone and the callback
        // runs instead; the connection is reset either way.
        Runnable callback = remoteClient.deathCallback.get();
        if (callback == null) {
            remoteClient.logger.log("%s : Binder has died.", remoteClient.serviceName);
            ArrayList arrayList = remoteClient.pendingTasks;
            int n2 = arrayList.size();
            // Fail every pending task before the connection is reset.
            for (int i2 = 0; i2 < n2; ++i2) {
                TaskRunnable taskRunnable = (TaskRunnable)arrayList.get(i2);
                String message = String.valueOf(remoteClient.serviceName);
                taskRunnable.fail(new RemoteException(message.concat(" : Binder has died.")));
            }
            // Clearing the list after failing every task means a later death cannot fail the same
            // task twice.
            remoteClient.pendingTasks.clear();
            // The reset runs under the client lock so it does not interleave with connection
            // changes made under that lock.
            synchronized (remoteClient.lock) {
                remoteClient.resetConnection();
                return;
            }
        }
        callback.run();
        synchronized (remoteClient.lock) {
            remoteClient.resetConnection();
        }
    }
}
