// Stands in for a coroutines flow collector: emit() keeps the last value sent.
package x9;

public class FlowCollector {
    public Object value;

    public void emit(Object value) {
        this.value = value;
    }
}
