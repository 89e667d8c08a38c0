// Stand-in for Play services' task runner: runs the callable and completes the task
// with its result or its exception.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;

final class CallRunnable<TResult> implements Runnable {
    private final TaskImpl<TResult> task;
    private final Callable<TResult> callable;

    CallRunnable(TaskImpl<TResult> task, Callable<TResult> callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception exception) {
            task.setException(exception);
        }
    }
}
