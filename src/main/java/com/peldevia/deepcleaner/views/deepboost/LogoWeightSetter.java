package com.peldevia.deepcleaner.views.deepboost;

import a.d.b.i;
import a.d.b.j;

import android.widget.LinearLayout;

/**
 * Gives the splash logo weight 4, or four sixths of the height against the title and subtitle at 1
 * each.
 */
final class LogoWeightSetter extends j implements a.d.a.b {
    public static final LogoWeightSetter INSTANCE = new LogoWeightSetter();

    LogoWeightSetter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        applyWeight((LinearLayout.LayoutParams) o);
        return a.j.a;
    }

    public final void applyWeight(LinearLayout.LayoutParams params) {
        i.b(params, "$receiver");
        params.weight = 4.0F;
    }
}
