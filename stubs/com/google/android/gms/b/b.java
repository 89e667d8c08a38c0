// Stand-in for Play services' Task (renamed b): a result that completes once.
package com.google.android.gms.b;

import java.util.concurrent.Executor;

public abstract class b<TResult> {
    // Adds a completion listener, run on the executor once the task completes.
    public abstract b<TResult> a(Executor executor, a_2<TResult> listener);

    // Completed without an exception.
    public abstract boolean a();

    // The exception the task failed with, or null.
    public abstract Exception b();
}
