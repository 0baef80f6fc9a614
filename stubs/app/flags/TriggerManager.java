// Stands in for the measurement trigger registration manager; a registration is counted.
package app.flags;

import java.util.concurrent.atomic.AtomicInteger;

public final class TriggerManager extends Component {
    public PendingJob pendingJob;
    public final AtomicInteger registrations = new AtomicInteger();

    public TriggerManager(ServiceScope scope) {
        super(scope);
    }
}
