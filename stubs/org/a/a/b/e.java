// Stand-in for the renamed view-building library's (Anko design) _CoordinatorLayout, with lparams as a().
package org.a.a.b;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import kotlin.jvm.functions.Function1;

public class e extends CoordinatorLayout {
    public e(Context context) {
        super(context);
    }

    public View a(View view, int width, int height, Function1 init) {
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(width, height);
        if (init != null) {
            init.invoke(params);
        }
        view.setLayoutParams(params);
        return view;
    }

    // mask bits 0, 1, 2: width, height, init take their defaults (wrap content, wrap content, none).
    public static View a(e parent, View view, int width, int height, Function1 init, int mask, Object unused) {
        return parent.a(view, (mask & 1) != 0 ? -2 : width, (mask & 2) != 0 ? -2 : height,
                (mask & 4) != 0 ? null : init);
    }
}
