/*
 * Shared stateless layout-params callback that sets weight 1 on SplashLayout's title. This matches
 * the subtitle, so the two texts share equally the space the logo's weight 4 leaves.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.widget.LinearLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TitleWeightSetter extends Lambda implements Function1 {
    public static final TitleWeightSetter INSTANCE = new TitleWeightSetter();

    TitleWeightSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        applyWeight((LinearLayout.LayoutParams) o);
        return Unit.INSTANCE;
    }

    public final void applyWeight(LinearLayout.LayoutParams params) {
        // A null params object fails here with Kotlin's standard exception, before the weight is
        // written.
        Intrinsics.checkNotNullParameter(params, "$receiver");
        params.weight = 1.0F;
    }
}
