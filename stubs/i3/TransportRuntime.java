// Stands in for the transport runtime: getInstance() is the instance, uploader its uploader, which keeps what it was given.
package i3;

import java.util.ArrayList;
import java.util.List;

public class TransportRuntime {
    private static final TransportRuntime instance = new TransportRuntime();
    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return instance;
    }

    public static final class Uploader {
        public final List<Object[]> scheduled = new ArrayList<>();

        public void upload(TransportContext context, int attempt) {
            scheduled.add(new Object[] {context, attempt});
        }
    }
}
