// Stands in for Guava's settable future used by an awaiting task; source is the future it awaits.
package g7;

import com.google.common.util.concurrent.AbstractFuture;

public class AwaitFuture extends AbstractFuture<Object> {
    public Object source;

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable t) {
        return super.setException(t);
    }
}
