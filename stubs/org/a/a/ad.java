// Stand-in for the renamed view-building library's (Anko) _RelativeLayout, with lparams as a().
package org.a.a;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

import org.jetbrains.anko._RelativeLayout;

public class ad extends _RelativeLayout {
    public ad(Context context) {
        super(context);
    }

    public View a(View view, int width, int height, Function1 init) {
        return lparams(view, width, height, init);
    }

    // mask bits 0, 1, 2: width, height, init take their defaults (wrap content, wrap content, none).
    public static View a(ad parent, View view, int width, int height, Function1 init, int mask, Object unused) {
        return parent.a(view, (mask & 1) != 0 ? -2 : width, (mask & 2) != 0 ? -2 : height,
                (mask & 4) != 0 ? null : init);
    }
}
