// Stand-in for the view-building library's (Anko) RelativeLayout whose children get params by lparams.
package org.jetbrains.anko;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class _RelativeLayout extends RelativeLayout {
    public _RelativeLayout(Context context) {
        super(context);
    }

    // Gives the child RelativeLayout params of the given size, runs init on them, returns the child.
    public <T extends View> T lparams(T view, int width, int height,
            Function1<? super RelativeLayout.LayoutParams, Unit> init) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        if (init != null) {
            init.invoke(params);
        }
        view.setLayoutParams(params);
        return view;
    }
}
