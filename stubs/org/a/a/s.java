// Stand-in for the renamed view-building library's (Anko) applyRecursively: runs the function on the
// view and on every descendant.
package org.a.a;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class s {
    private s() {
    }

    public static View a(View view, Function1 fn) {
        fn.invoke(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                a(group.getChildAt(index), fn);
            }
        }
        return view;
    }
}
