// Stands in for the transport runtime's transport context: a backend and a priority; withPriority() copies it with another.
package i3;

public class TransportContext {
    public final String backend;
    public final f3.Priority priority;

    public TransportContext(String backend, f3.Priority priority) {
        this.backend = backend;
        this.priority = priority;
    }

    public TransportContext withPriority(f3.Priority priority) {
        return new TransportContext(backend, priority);
    }
}
