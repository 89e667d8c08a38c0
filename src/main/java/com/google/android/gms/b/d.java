package com.google.android.gms.b;

import com.google.android.gms.common.internal.ad;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class d {
    public static <TResult> b<TResult> a(Exception exception) {
        i<TResult> task = new i<>();
        task.a(exception);
        return task;
    }

    public static <TResult> b<TResult> a(TResult result) {
        i<TResult> task = new i<>();
        task.a(result);
        return task;
    }

    public static <TResult> b<TResult> a(Executor executor, Callable<TResult> callable) {
        // The executor and callable are checked before the task exists, so a null fails fast and
        // never yields a dangling task.
        ad.a(executor, "Executor must not be null");
        ad.a(callable, "Callback must not be null");
        i<TResult> task = new i<>();
        // The task is returned at once and completes later, when j runs on the executor.
        executor.execute(new j(task, callable));
        return task;
    }
}
