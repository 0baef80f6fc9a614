// Stands in for a handler waiting for a deferred provider: handle() gets the provider once provided.
package k8;

public interface DeferredHandler {
    void handle(Provider provider);
}
