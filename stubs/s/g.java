// Stands in for a settable future: k() sets the value, l() the failure.
package s;

import com.google.common.util.concurrent.AbstractFuture;

public class g extends AbstractFuture<Object> {
    public boolean k(Object value) {
        return set(value);
    }

    public boolean l(Throwable t) {
        return setException(t);
    }
}
