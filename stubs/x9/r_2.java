// Stands in for a coroutines flow collector: keeps the last value sent.
package x9;

public class r_2 {
    public Object value;

    public void i(Object value) {
        this.value = value;
    }
}
