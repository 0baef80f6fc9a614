// Stands in for Play services' wrapper that hands an object across a remote interface.
package dynamic;

public final class ObjectWrapper {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
