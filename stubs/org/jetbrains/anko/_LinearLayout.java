// Stand-in for the view-building library's (Anko) LinearLayout whose children get params by lparams.
package org.jetbrains.anko;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class _LinearLayout extends LinearLayout {
    public _LinearLayout(Context context) {
        super(context);
    }

    // Gives the child LinearLayout params of the given size, runs init on them, returns the child.
    public <T extends View> T lparams(T view, int width, int height,
            Function1<? super LinearLayout.LayoutParams, Unit> init) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        if (init != null) {
            init.invoke(params);
        }
        view.setLayoutParams(params);
        return view;
    }
}
