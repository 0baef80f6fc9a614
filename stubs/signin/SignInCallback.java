// Stands in for the sign-in service's callback binder; RemoteStub kind 2 answers it and posts the response.
package signin;

import android.os.Handler;
import android.os.Parcel;

import app.rpc.RemoteStub;

public abstract class SignInCallback extends RemoteStub {
    public final Handler handler;

    public SignInCallback(Handler handler) {
        super(2, "com.google.android.gms.signin.internal.ISignInCallbacks");
        this.handler = handler;
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        return false;
    }
}
