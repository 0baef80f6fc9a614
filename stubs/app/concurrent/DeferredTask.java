// Stands in for a library task run later on an executor.
package app.concurrent;

public final class DeferredTask {
    private final Runnable body;

    public DeferredTask(Runnable body) {
        this.body = body;
    }

    public void execute() {
        body.run();
    }
}
