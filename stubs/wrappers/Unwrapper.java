// Stands in for the helper that returns the object inside a wrapper.
package wrappers;

public final class Unwrapper {
    public static Object unwrap(WrappedObject wrapped) {
        return wrapped.value;
    }
}
