// Stand-in for Play services' task runner (renamed j): runs the callable and completes the task
// with its result or its exception.
package com.google.android.gms.b;

import java.util.concurrent.Callable;

final class j<TResult> implements Runnable {
    private final i<TResult> task;
    private final Callable<TResult> callable;

    j(i<TResult> task, Callable<TResult> callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.a(callable.call());
        } catch (Exception exception) {
            task.a(exception);
        }
    }
}
