// Stands in for the ads SDK's load error: x is its message.
package t3;

public class k_2 {
    public final Object x;

    public k_2(String message) {
        this.x = message;
    }
}
