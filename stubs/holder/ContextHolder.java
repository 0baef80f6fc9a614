// Stands in for the SDK's holder of a context.
package holder;

public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
