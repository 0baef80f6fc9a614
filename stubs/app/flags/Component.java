// Stands in for a measurement component: its runtime, its initialization and the worker check.
package app.flags;

public class Component {
    public final ServiceScope scope;
    public final UploadController controller;
    private boolean initialized;

    public Component(ServiceScope scope) {
        this.scope = scope;
        this.controller = null;
    }

    public Component(UploadController controller) {
        this.scope = controller.scope;
        this.controller = controller;
    }

    /**
     * A second call just passes here, while the library's component throws IllegalStateException
     * when initialized twice.
     */
    public void initialize() {
        initialized = true;
        if (controller != null) {
            controller.initializedCount++;
        }
    }

    public void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void assertOnWorker() {
        scope.worker.assertOnWorker();
    }
}
