/*
 * Shared stateless layout-params callback that sets a LinearLayout child's weight to 1.
 * JunkItemLayout uses it for the name label, the only weighted child in its row, so the label
 * absorbs all the row's leftover space.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.widget.LinearLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WeightOneSetter extends Lambda implements Function1 {

    public static final WeightOneSetter INSTANCE = new WeightOneSetter();

    WeightOneSetter() {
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
