// TEMPORARY stand-in for the first-commit app/dispatch/TaggedRunnable (made to compile by helper g5b):
// delete at merge. Here only tag 25 is built (the delayed reconnect of flags/TaskRunnable kind 2).
package app.dispatch;

public final class TaggedRunnable implements Runnable {
    public final int tag;
    public final Object target;

    public TaggedRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
