// Stands in for a handler waiting for a deferred provider.
package k8;

public interface a_2 {
    void b(b_2 provider);
}
