// Stands in for the settable future the coroutine bridge waits on.
package concurrent;

import java.util.concurrent.CompletableFuture;

public class PendingFuture<V> extends CompletableFuture<V> {
}
