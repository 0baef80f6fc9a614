// Stands in for the measurement trigger task; kind 3 registers the triggers.
package app.flags;

public final class TriggerTask implements Runnable {
    public final TriggerManager manager;
    public final int kind;

    public TriggerTask(TriggerManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            manager.registrations.incrementAndGet();
        }
    }
}
