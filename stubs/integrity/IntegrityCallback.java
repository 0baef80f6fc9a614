// Stands in for Play Integrity's service callback (variant 0 token request, 1 warm-up); RemoteStub kind 0 answers it.
package integrity;

import android.os.Bundle;
import android.os.Parcel;

import app.rpc.Logger;
import app.rpc.RemoteStubBase;
import tasks.TaskSource;

public class IntegrityCallback extends RemoteStubBase {
    public final IntegrityClient owner;
    public final int variant;
    public final TaskSource task;
    public final Logger logger = new Logger("IntegrityCallback");

    public IntegrityCallback(IntegrityClient owner, int variant, TaskSource task) {
        this.owner = owner;
        this.variant = variant;
        this.task = task;
        attachInterface(this, "com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
    }

    /**
     * Leaves the task unset, unlike Play Integrity, whose callback completes it from the bundle.
     */
    public void onWarmUpBundle(Bundle bundle) {
    }

    public void onTokenBundle(Bundle bundle) {
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        return false;
    }
}
