/*
 * Static factories for tasks. Two return a task that has already completed; call returns a pending
 * task that the executor completes later.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    public static <TResult> Task<TResult> forException(Exception exception) {
        TaskImpl<TResult> task = new TaskImpl<>();
        // A null exception throws in setException's null check before the task is returned.
        task.setException(exception);
        return task;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        // Because the task is already complete, any listener added later is delivered as soon as
        // it is added.
        task.setResult(result);
        return task;
    }

    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        Preconditions.checkNotNull(executor, "Executor must not be null");
        Preconditions.checkNotNull(callable, "Callback must not be null");
        TaskImpl<TResult> task = new TaskImpl<>();
        // The task is returned at once and completes later, when CallRunnable runs on the executor.
        executor.execute(new CallRunnable<>(task, callable));
        return task;
    }
}
