/*
 * Fixes the stub kind at 0, so subclasses take the integrity-callback path.
 */
package app.rpc;

public abstract class RemoteStubBase extends RemoteStub implements RemoteApi {
    public static final int version;

    static {
        version = 0;
    }

    protected RemoteStubBase() {
        super(0);
    }
}
