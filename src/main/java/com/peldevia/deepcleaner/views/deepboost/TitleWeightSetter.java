package com.peldevia.deepcleaner.views.deepboost;

import a.d.b.i;
import a.d.b.j;

import android.widget.LinearLayout;

/**
 * Gives the splash title weight 1, equal to the subtitle.
 */
final class TitleWeightSetter extends j implements a.d.a.b {
    public static final TitleWeightSetter INSTANCE = new TitleWeightSetter();

    TitleWeightSetter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        applyWeight((LinearLayout.LayoutParams) o);
        return a.j.a;
    }

    public final void applyWeight(LinearLayout.LayoutParams params) {
        i.b(params, "$receiver");
        params.weight = 1.0F;
    }
}
