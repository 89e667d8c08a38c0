// Stand-in for Play services' completion listener entry: a listener and its executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class ListenerEntry<TResult> {
    private final Executor executor;
    private final OnCompleteListener<TResult> listener;

    ListenerEntry(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void deliver(final Task<TResult> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
