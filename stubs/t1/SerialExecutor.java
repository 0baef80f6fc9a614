// Stands in for the work runtime's serial executor: scheduleNext() runs the next task, here counted.
package t1;

public class SerialExecutor {
    public int scheduled;

    public void scheduleNext() {
        scheduled++;
    }
}
