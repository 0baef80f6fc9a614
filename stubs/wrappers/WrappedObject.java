// Stands in for the object wrapper handed across the ads interface.
package wrappers;

public class WrappedObject {
    final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
