/*
 * Holds a task's outcome, a result or an exception, under one lock and passes its listeners to a
 * ListenerQueue for delivery once it completes. Each completing method sets the complete flag
 * under the lock and then calls deliver outside it. addOnCompleteListener queues the listener
 * first and then delivers if the task has already completed, so listeners added late still run.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    private final ListenerQueue<TResult> listeners = new ListenerQueue<>();
    /**
     * exception, complete and result are read and written only while holding lock.
     */
    private Exception exception;
    private boolean complete;
    private final Object lock = new Object();
    private TResult result;

    private final void checkNotComplete() {
        // A second completion through setResult or setException throws; trySetException is the
        // form that tolerates an already finished task.
        Preconditions.checkState(!this.complete, "Task is already complete");
    }

    // Delivers queued listeners once the task has completed.
    private final void deliverIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        // Delivery runs outside the lock, so a listener that calls back into this task does not
        // run while the lock is held.
        this.listeners.deliver(this);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        // The listener is queued before the completion check. One added before completion waits
        // for the deliver call in a completing method; one added after is delivered here.
        this.listeners.add(new ListenerEntry<>(executor, listener));
        deliverIfComplete();
        return this;
    }

    public final void setException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.exception = exception;
        }
        this.listeners.deliver(this);
    }

    public final void setResult(TResult result) {
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.result = result;
        }
        this.listeners.deliver(this);
    }

    @Override
    public final boolean isSuccessful() {
        boolean successful;
        synchronized (this.lock) {
            // A pending task is not successful, and neither is one with an exception. A completed
            // task whose result is null still counts as successful.
            successful = this.complete && this.exception == null;
        }
        return successful;
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    public final boolean trySetException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            // If the task is already complete, it keeps its first outcome and nothing is
            // delivered.
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.exception = exception;
        }
        this.listeners.deliver(this);
        return true;
    }
}
