/*
 * Drives TaskRunnable with kind codes 8 to 14. Each run pairs a source PendingTask with a
 * continuation step, a listener entry, a result mapper or a callable, then checks what reaches the
 * output task or the listener. The helpers build tasks that are already finished, so every run
 * finds its outcome ready and completes inline. Success, failure, cancellation and null follow-up
 * tasks are each covered. Follow-up tasks are completed after run returns, which checks that the
 * chaining outlives the run call.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import tasks.CompletionListener;
import tasks.ContinuationStep;
import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.PendingTask;
import tasks.ResultMapper;
import tasks.SuccessListener;
import tasks.TaskRunners;

/** TaskRunnable kinds 8 to 14: task continuations, listeners, result mappers and callables. */
@RunWith(RobolectricTestRunner.class)
public class FlagsTaskChainTest {
    /**
     * Returns a task already holding value, so a continuation run against it sees a finished
     * source without waiting.
     */
    private static PendingTask done(Object value) {
        PendingTask task = new PendingTask();
        task.setResult(value);
        return task;
    }

    private static PendingTask failed(Exception error) {
        PendingTask task = new PendingTask();
        task.setException(error);
        return task;
    }

    /**
     * Calls run directly on the test thread, so any effect that does not wait on another task is
     * visible as soon as this returns.
     */
    private static void run(Object first, Object second, int kind) {
        new TaskRunnable(first, second, kind, false).run();
    }

    @Test
    public void valueContinuation() {
        PendingTask out = new PendingTask();
        // Kind 8 applies the step's function to the finished source and stores the return in out,
        // so 2 * 10 = 20.
        run(done(2), new ContinuationStep(t -> (Integer) t.getResult() * 10, out), 8);
        assertEquals(20, out.getResult());

        IOException cause = new IOException("read");
        PendingTask unwrapped = new PendingTask();
        // When the source failed, out receives the original IOException itself and not a wrapper
        // around it.
        run(failed(cause), new ContinuationStep(PendingTask::getResult, unwrapped), 8);
        assertEquals(cause, unwrapped.getException());

        PendingTask canceled = new PendingTask();
        canceled.setCanceled();
        PendingTask skipped = new PendingTask();
        // When the source is canceled, the function is never called (it would throw
        // AssertionError), and the output is canceled too.
        run(canceled, new ContinuationStep(t -> { throw new AssertionError(); }, skipped), 8);
        assertTrue(skipped.canceled);
    }

    @Test
    public void taskContinuation() {
        PendingTask later = new PendingTask();
        PendingTask out = new PendingTask();
        // Kind 9 takes a task returned by the function. out completes only when that task does, so
        // a result set after run returns still reaches out.
        run(done(1), new ContinuationStep(t -> later, out), 9);
        later.setResult("r");
        assertEquals("r", out.getResult());

        PendingTask none = new PendingTask();
        // A null returned task fails the output with NullPointerException instead of throwing out
        // of run.
        run(done(1), new ContinuationStep(t -> null, none), 9);
        assertTrue(none.getException() instanceof NullPointerException);

        PendingTask canceledNext = new PendingTask();
        PendingTask follows = new PendingTask();
        // Canceling the returned task after run has finished still cancels follows.
        run(done(1), new ContinuationStep(t -> canceledNext, follows), 9);
        canceledNext.setCanceled();
        assertTrue(follows.canceled);
    }

    @Test
    public void listenersGetTheOutcome() {
        List<Object> got = new ArrayList<>();
        PendingTask ok = done("v");
        IOException error = new IOException("e");
        // Kinds 10, 11 and 12 each pair with a ListenerEntry of the same code. The completion
        // listener receives the task, the failure listener the exception and the success listener
        // the result, which gives the expected list ok, error, "v". DIRECT runs callbacks inline,
        // so got is filled before the assertion.
        run(ok, new ListenerEntry(TaskRunners.DIRECT, new Object(), (CompletionListener) got::add, 10), 10);
        run(failed(error), new ListenerEntry(TaskRunners.DIRECT, new Object(), (FailureListener) got::add, 11), 11);
        run(ok, new ListenerEntry(TaskRunners.DIRECT, new Object(), (SuccessListener) got::add, 12), 12);
        assertEquals(Arrays.asList(ok, error, "v"), got);
        // A removed listener leaves no receiver, and its queued callback does nothing.
        run(ok, new ListenerEntry(TaskRunners.DIRECT, new Object(), null, 10), 10);
    }

    @Test
    public void resultMapperCompletesTheFollowUp() {
        PendingTask next = new PendingTask();
        PendingTask out = new PendingTask();
        // Kind 13 feeds the source's result to the mapper and chains the task it returns to out,
        // so out completes when next does.
        run(done(3), new ListenerEntry(TaskRunners.DIRECT, (ResultMapper) r -> next, out, 13), 13);
        next.setResult("mapped");
        assertEquals("mapped", out.getResult());

        PendingTask none = new PendingTask();
        run(done(3), new ListenerEntry(TaskRunners.DIRECT, (ResultMapper) r -> null, none, 13), 13);
        assertTrue(none.getException() instanceof NullPointerException);

        PendingTask canceled = new PendingTask();
        // A CancellationException thrown by the mapper cancels out instead of failing it.
        run(done(3), new ListenerEntry(TaskRunners.DIRECT, (ResultMapper) r -> { throw new CancellationException(); }, canceled, 13), 13);
        assertTrue(canceled.canceled);

        PendingTask failedOut = new PendingTask();
        // Any other exception thrown by the mapper fails out with that exception.
        run(done(3), new ListenerEntry(TaskRunners.DIRECT, (ResultMapper) r -> { throw new IOException("m"); }, failedOut, 13), 13);
        assertTrue(failedOut.getException() instanceof IOException);
    }

    @Test
    public void callableSetsResultOrException() {
        PendingTask ok = new PendingTask();
        // Kind 14 treats the first object as the task to complete: the callable's return value
        // becomes its result.
        run(ok, (Callable<String>) () -> "c", 14);
        assertEquals("c", ok.getResult());

        PendingTask bad = new PendingTask();
        // An exception thrown by the callable is stored on the task and does not escape run.
        run(bad, (Callable<String>) () -> { throw new IOException("c"); }, 14);
        assertTrue(bad.getException() instanceof IOException);
    }
}
