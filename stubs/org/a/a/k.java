// Stand-in for the renamed view-building library's (Anko) padding properties.
package org.a.a;

import android.view.View;

public final class k {
    private k() {
    }

    public static int a(View view) {
        return view.getPaddingLeft();
    }

    public static void a(View view, int left) {
        view.setPadding(left, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void b(View view, int top) {
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void c(View view, int right) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), right, view.getPaddingBottom());
    }

    public static void d(View view, int bottom) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }

    public static void e(View view, int all) {
        view.setPadding(all, all, all, all);
    }
}
