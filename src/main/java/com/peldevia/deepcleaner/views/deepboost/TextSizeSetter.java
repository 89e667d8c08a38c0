package com.peldevia.deepcleaner.views.deepboost;

import a.d.b.i;
import a.d.b.j;

import android.view.View;
import android.widget.TextView;

import com.peldevia.uikit.ToastUtils;

/**
 * Sets child TextViews to 14 sp; views of any other type are left unchanged.
 */
final class TextSizeSetter extends j implements a.d.a.b {

    public static final TextSizeSetter INSTANCE = new TextSizeSetter();

    TextSizeSetter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        applyTextSize((View) o);
        return a.j.a;
    }

    public final void applyTextSize(View it) {
        i.b(it, "it");

        if (it instanceof TextView) {
            TextView textView = (TextView) it;
            ToastUtils.setTextSize((TextView) textView, 14.0F);
        }
    }
}
