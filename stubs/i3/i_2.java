// Stands in for the transport runtime's transport context: a backend and a priority; b() copies it with another.
package i3;

public class i_2 {
    public final String backend;
    public final f3.Priority priority;

    public i_2(String backend, f3.Priority priority) {
        this.backend = backend;
        this.priority = priority;
    }

    public i_2 b(f3.Priority priority) {
        return new i_2(backend, priority);
    }
}
