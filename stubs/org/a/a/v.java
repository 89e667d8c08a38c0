// Stand-in for the renamed view-building library's (Anko) _FrameLayout, with lparams as a().
package org.a.a;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public class v extends FrameLayout {
    public v(Context context) {
        super(context);
    }

    // mask bits 0, 1, 2: width, height, init take their defaults (wrap content, wrap content, none).
    public static View a(v parent, View view, int width, int height, Function1 init, int mask, Object unused) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((mask & 1) != 0 ? -2 : width,
                (mask & 2) != 0 ? -2 : height);
        if ((mask & 4) == 0 && init != null) {
            init.invoke(params);
        }
        view.setLayoutParams(params);
        return view;
    }
}
