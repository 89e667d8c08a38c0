// Stand-in for Play services' completion listener entry (renamed e): a listener and its executor.
package com.google.android.gms.b;

import java.util.concurrent.Executor;

final class e<TResult> {
    private final Executor executor;
    private final a_2<TResult> listener;

    e(Executor executor, a_2<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(final b<TResult> task) {
        executor.execute(() -> listener.a(task));
    }
}
