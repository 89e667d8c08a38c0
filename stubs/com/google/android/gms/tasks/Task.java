// Stand-in for Play services' Task: a result that completes once.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    // Run on the executor once the task completes.
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    // Completed without an exception.
    public abstract boolean isSuccessful();

    // The exception the task failed with, or null.
    public abstract Exception getException();
}
