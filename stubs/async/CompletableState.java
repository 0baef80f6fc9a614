// Stands in for a coroutines completable deferred: complete() sets the value once, its waiters then run.
package async;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class CompletableState {
    private final List<Consumer> waiters = new ArrayList<>();
    public boolean done;
    public Object value;

    public boolean complete(Object value) {
        if (done) return false;
        done = true;
        this.value = value;
        for (Consumer waiter : waiters) waiter.accept(value);
        waiters.clear();
        return true;
    }

    public void then(Consumer waiter) {
        if (done) waiter.accept(value);
        else waiters.add(waiter);
    }
}
