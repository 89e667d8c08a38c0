// Stand-in for the renamed view-building library's (Anko) building context (AnkoContextImpl): the
// context and owner a view tree is built for; the root view added to it becomes its view, and the
// activity's content view when it was made for that.
package org.a.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.anko.AnkoContext;

public class e_2<T> implements AnkoContext<T> {
    public static final a_2 a_5 = new a_2();

    private final Context ctx;
    private final T owner;
    private final boolean setContentView;
    private View view;

    public e_2(Context ctx, T owner, boolean setContentView) {
        this.ctx = ctx;
        this.owner = owner;
        this.setContentView = setContentView;
    }

    public Context a() {
        return ctx;
    }

    public T b() {
        return owner;
    }

    @Override
    public Context getCtx() {
        return ctx;
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        if (this.view != null) {
            throw new IllegalStateException("View is already set: " + this.view);
        }
        this.view = view;
        // A context wrapping an activity gives ClassCastException here; Anko unwraps
        // ContextWrappers down to the activity.
        if (setContentView) {
            ((Activity) ctx).setContentView(view);
        }
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeView(View view) {
        throw new UnsupportedOperationException();
    }

    public static final class a_2 {
        private a_2() {
        }

        // mask bit 2: setContentView takes its default, false.
        public static e_2 a(a_2 companion, Context ctx, Object owner, boolean setContentView, int mask,
                Object unused) {
            return new e_2<Object>(ctx, owner, (mask & 4) == 0 && setContentView);
        }
    }
}
