// Stands in for a deferred provider: handler is the waiting handler, delegate the provider (EMPTY_PROVIDER until provided).
package m7;

public class OptionalProvider {
    public static final Object EMPTY_PROVIDER = new Object();
    public k8.DeferredHandler handler;
    public Object delegate = EMPTY_PROVIDER;

    public OptionalProvider(k8.DeferredHandler handler) {
        this.handler = handler;
    }
}
