// Stand-in for the renamed view-building library's (Anko support-v4) _DrawerLayout, with lparams as a().
package org.a.a.e.a;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import kotlin.jvm.functions.Function1;

public class c extends DrawerLayout {
    public c(Context context) {
        super(context);
    }

    // mask bits 0, 1, 2, 3: width, height, gravity, init take their defaults (wrap content, wrap
    // content, no gravity, none).
    public static View a(c parent, View view, int width, int height, int gravity, Function1 init, int mask,
            Object unused) {
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams((mask & 1) != 0 ? -2 : width,
                (mask & 2) != 0 ? -2 : height, (mask & 4) != 0 ? 0 : gravity);
        if ((mask & 8) == 0 && init != null) {
            init.invoke(params);
        }
        view.setLayoutParams(params);
        return view;
    }

    // mask bits 0, 1, 2: width, height, init take their defaults.
    public static View a(c parent, View view, int width, int height, Function1 init, int mask, Object unused) {
        return a(parent, view, width, height, 0, init, (mask & 3) | ((mask & 4) << 1), unused);
    }
}
