// Stands in for Guava's settable future used by an awaiting task: r() sets, s() fails, G is the source.
package g7;

import com.google.common.util.concurrent.AbstractFuture;

public class AwaitFuture extends AbstractFuture<Object> {
    public Object G;

    public boolean r(Object value) {
        return set(value);
    }

    public boolean s(Throwable t) {
        return setException(t);
    }
}
