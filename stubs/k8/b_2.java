// Stands in for a dependency provider.
package k8;

public interface b_2 {
    Object get();
}
