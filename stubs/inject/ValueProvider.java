// Stands in for the SDK's injection provider.
package inject;

public interface ValueProvider {
    Object get();
}
