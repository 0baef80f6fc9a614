// Stands in for Guava's Futures.getDone: the value of a finished future.
package g7;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class m0_2 {
    public static Object b(Future future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }
}
