// Stands in for a dependency provider.
package k8;

public interface Provider {
    Object get();
}
