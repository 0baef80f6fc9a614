// Stands in for a handler waiting for a deferred provider.
package k8;

public interface DeferredHandler {
    void b(Provider provider);
}
