/*
 * Exercises the Tasks factories and TaskImpl. It covers tasks completed at creation with a result
 * or an exception, and tasks whose Callable runs on a given Executor. It also checks that
 * completion listeners are each called exactly once.
 */
package com.google.android.gms.tasks;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TasksTest {
    @Test
    public void completedWithResultOrException() {
        assertTrue(Tasks.forResult("result").isSuccessful());
        Exception failure = new Exception();
        Task<String> failed = Tasks.forException(failure);
        assertFalse(failed.isSuccessful());
        assertSame(failure, failed.getException());
    }

    @Test
    public void callableRunsOnExecutor() {
        List<Runnable> queued = new ArrayList<>();
        // The executor only queues the runnable, so neither callable runs until the test drains
        // the queue.
        Task<String> ok = Tasks.call(queued::add, () -> "v");
        Task<String> failed = Tasks.call(queued::add, () -> { throw new IOException(); });
        assertFalse(ok.isSuccessful());
        queued.forEach(Runnable::run);
        assertTrue(ok.isSuccessful());
        // The IOException thrown inside the callable becomes the task's exception.
        assertTrue(failed.getException() instanceof IOException);
        // A null executor is rejected at call time, before any task is returned.
        assertThrows(NullPointerException.class, () -> Tasks.call(null, () -> "v"));
    }

    @Test
    public void listenersHearCompletionOnce() {
        Executor direct = Runnable::run;
        int[] heard = new int[2];
        TaskImpl<String> task = new TaskImpl<>();
        // Added before completion, this listener fires when setResult runs; the one added
        // afterwards fires at once; {1, 1} shows that each fired once.
        task.addOnCompleteListener(direct, t -> heard[0]++);
        task.setResult("done");
        task.addOnCompleteListener(direct, t -> heard[1]++);
        assertThrows(IllegalStateException.class, () -> task.setResult("again"));
        // A completed task rejects a second setResult with an exception, while trySetException
        // returns false; on a new task it returns true.
        assertFalse(task.trySetException(new Exception()));
        assertArrayEquals(new int[]{1, 1}, heard);
        assertTrue(new TaskImpl<String>().trySetException(new Exception()));
    }
}
