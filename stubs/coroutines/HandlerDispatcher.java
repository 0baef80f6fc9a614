// Stands in for a coroutine dispatcher that posts to a Handler.
package coroutines;

import android.os.Handler;

public class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
