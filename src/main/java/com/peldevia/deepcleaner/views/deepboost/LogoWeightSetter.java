/*
 * Shared stateless layout-params callback that gives SplashLayout's logo weight 4. The title and
 * subtitle each have weight 1, so the logo takes 4 of 6 parts of the spare space.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.widget.LinearLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LogoWeightSetter extends Lambda implements Function1 {
    public static final LogoWeightSetter INSTANCE = new LogoWeightSetter();

    LogoWeightSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        applyWeight((LinearLayout.LayoutParams) o);
        return Unit.INSTANCE;
    }

    public final void applyWeight(LinearLayout.LayoutParams params) {
        // A null params object fails here with Kotlin's standard exception, before anything is
        // written.
        Intrinsics.checkNotNullParameter(params, "$receiver");
        params.weight = 4.0F;
    }
}
