// Stands in for the sign-in coordinator: the callback binder that holds the callback, the requested scopes and the sign-in client.
package api;

import android.os.Handler;

import dispatch.SignInCallback;

import java.util.Set;

public class SignInHandler extends signin.SignInCallback {
    public final SignInCallback callback;
    public final Set requestedScopes;
    public final Client signInClient = new Client();

    public SignInHandler(Handler handler, SignInCallback callback, Set requestedScopes) {
        super(handler);
        this.callback = callback;
        this.requestedScopes = requestedScopes;
    }

    public static final class Client {
        public boolean stopped;

        public void stopSignIn() {
            stopped = true;
        }
    }
}
