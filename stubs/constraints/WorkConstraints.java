// Stands in for WorkManager's constraints of a work spec; NONE means unconstrained.
package constraints;

public class WorkConstraints {
    public static final WorkConstraints NONE = new WorkConstraints(false);
    public final boolean requiresNetwork;

    public WorkConstraints(boolean requiresNetwork) {
        this.requiresNetwork = requiresNetwork;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkConstraints && ((WorkConstraints) other).requiresNetwork == requiresNetwork;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(requiresNetwork);
    }
}
