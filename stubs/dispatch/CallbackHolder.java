// Stands in for the holder of the registered config invalidation callback.
package dispatch;

public class CallbackHolder {
    public Object callback;
}
