package com.peldevia.deepcleaner.views.deepboost;

import a.d.b.i;
import a.d.b.j;

import android.widget.LinearLayout;

/**
 * Layout-params callback that sets weight 1, so the view takes the free space in a LinearLayout.
 */
final class WeightOneSetter extends j implements a.d.a.b {

    public static final WeightOneSetter INSTANCE = new WeightOneSetter();

    WeightOneSetter() {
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
