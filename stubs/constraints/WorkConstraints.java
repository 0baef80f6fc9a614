// Stands in for WorkManager's constraints of a work spec; NONE means unconstrained.
package constraints;

public class WorkConstraints {
    public static final WorkConstraints NONE = new WorkConstraints(false);
    public final boolean requiresNetwork;

    public WorkConstraints(boolean requiresNetwork) {
        this.requiresNetwork = requiresNetwork;
    }
}
