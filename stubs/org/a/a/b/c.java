// Stand-in for the renamed view-building library's (Anko design) _AppBarLayout, with lparams as a().
package org.a.a.b;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import kotlin.jvm.functions.Function1;

public class c extends AppBarLayout {
    public c(Context context) {
        super(context);
    }

    // mask bits 0, 1, 2: width, height, init take their defaults (wrap content, wrap content, none).
    public static View a(c parent, View view, int width, int height, Function1 init, int mask, Object unused) {
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams((mask & 1) != 0 ? -2 : width,
                (mask & 2) != 0 ? -2 : height);
        if ((mask & 4) == 0 && init != null) {
            init.invoke(params);
        }
        view.setLayoutParams(params);
        return view;
    }
}
