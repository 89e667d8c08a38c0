/*
 * Shared stateless callback that sets text size 14 on a view when the view is a TextView and
 * leaves every other view as it is; JunkItemLayout passes it to s.a along with its finished row.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.view.View;
import android.widget.TextView;

import com.peldevia.uikit.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TextSizeSetter extends Lambda implements Function1 {

    public static final TextSizeSetter INSTANCE = new TextSizeSetter();

    TextSizeSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        applyTextSize((View) o);
        return Unit.INSTANCE;
    }

    public final void applyTextSize(View it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // Any view that is not a TextView, such as a LinearLayout, falls through without change.
        if (it instanceof TextView) {
            TextView textView = (TextView) it;
            ToastUtils.setTextSize((TextView) textView, 14.0F);
        }
    }
}
