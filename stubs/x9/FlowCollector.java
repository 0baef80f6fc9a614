// Stands in for a coroutines flow collector: keeps the last value sent.
package x9;

public class FlowCollector {
    public Object value;

    public void i(Object value) {
        this.value = value;
    }
}
