// Stands in for the library task runnable's kind 18 (hands a sign-in response to its callback); the full
// kinds are in app.flags.TaskRunnable, which the integrator can point RemoteStub at.
package app.flags;

import v4.SignInCallback;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public DispatchRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        ((SignInCallback) target).response = payload;
    }
}
