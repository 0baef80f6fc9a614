// Stands in, on this branch only, for the first commit's app/flags/TaskRunnable.java: delete at merge.
package app.flags;

public final class TaskRunnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public TaskRunnable(Object first, Object second, int kind, boolean unusedFlag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
