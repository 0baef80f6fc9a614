// Stands in for the sign-in coordinator: the callback, the requested scopes and the sign-in client.
package api;

import dispatch.SignInCallback;

import java.util.Set;

public class SignInHandler {
    public final SignInCallback callback;
    public final Set requestedScopes;
    public final Client signInClient = new Client();

    public SignInHandler(SignInCallback callback, Set requestedScopes) {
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
