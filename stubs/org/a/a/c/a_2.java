// Stand-in for the renamed view-building library's (Anko) internals (AnkoInternals) as the built
// layouts call them: context of a parent, themed context, add a view, start an activity.
package org.a.a.c;

import android.content.Context;
import android.view.View;
import android.view.ViewManager;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class a_2 {
    public static final a_2 a_5 = new a_2();

    private a_2() {
    }

    public Context a(ViewManager manager) {
        return AnkoInternals.INSTANCE.getContext(manager);
    }

    public Context a(Context context, int theme) {
        return AnkoInternals.INSTANCE.wrapContextIfNeeded(context, theme);
    }

    public void a(ViewManager manager, View view) {
        AnkoInternals.INSTANCE.addView(manager, view);
    }

    public static void b(Context context, Class<?> activity, Pair[] params) {
        AnkoInternals.internalStartActivity(context, activity, params);
    }
}
