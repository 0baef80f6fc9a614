// Stands in for a coroutine job; here one that reports a work spec's constraints to its listener.
package coroutines;

import model.WorkSpecRecord;

public class BackgroundJob implements Runnable {
    public final WorkSpecRecord spec;
    public final Object listener;
    public boolean started;

    public BackgroundJob(WorkSpecRecord spec, Object listener) {
        this.spec = spec;
        this.listener = listener;
    }

    @Override
    public void run() {
        started = true;
    }
}
