package com.google.android.gms.b;

import com.google.android.gms.common.internal.ad;

import java.util.concurrent.Executor;

final class i<TResult> extends b<TResult> {
    private final h<TResult> b = new h<>();
    private Exception e;
    private boolean c;
    private final Object a = new Object();
    private TResult d;

    private final void c() {
        // A second completion through a(...) throws; b(Exception) is the form that tolerates an
        // already finished task.
        ad.a(!this.c, "Task is already complete");
    }

    // Delivers queued listeners once the task has completed.
    private final void d() {
        synchronized (this.a) {
            // The flag is read under the lock, but delivery happens outside it so listeners never
            // run while the lock is held.
            if (!this.c) {
                return;
            }
        }
        this.b.a(this);
    }

    @Override
    public final b<TResult> a(Executor executor, a_2<TResult> listener) {
        // The listener is queued first and then flushed if the task has already finished, so late
        // listeners still fire.
        this.b.a(new e(executor, listener));
        d();
        return this;
    }

    public final void a(Exception exception) {
        ad.a(exception, "Exception must not be null");
        synchronized (this.a) {
            c();
            this.c = true;
            this.e = exception;
        }
        // Listeners are notified outside the lock, after the state is published.
        this.b.a(this);
    }

    public final void a(TResult result) {
        synchronized (this.a) {
            c();
            this.c = true;
            this.d = result;
        }
        this.b.a(this);
    }

    @Override
    public final boolean a() {
        boolean successful;
        synchronized (this.a) {
            // A finished task with a null exception counts as success, even when its result is
            // null.
            successful = this.c && this.e == null;
        }
        return successful;
    }

    @Override
    public final Exception b() {
        Exception exception;
        synchronized (this.a) {
            exception = this.e;
        }
        return exception;
    }

    public final boolean b(Exception exception) {
        ad.a(exception, "Exception must not be null");
        synchronized (this.a) {
            // Returns false rather than throwing when already complete, so racing completers are
            // tolerated.
            if (this.c) {
                return false;
            }
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
        return true;
    }
}
