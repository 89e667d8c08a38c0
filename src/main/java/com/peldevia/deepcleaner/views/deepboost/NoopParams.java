/*
 * Layout-params callback that casts to LinearLayout.LayoutParams and changes nothing, so the view
 * keeps the values it already had. DeepBoostUi passes it for the status text.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoopParams extends Lambda implements Function1 {
   public static final NoopParams INSTANCE = new NoopParams();

   NoopParams() {
      super(1);
   }

   public Object invoke(Object value) {
      this.applyParams((LinearLayout.LayoutParams) value);
      return Unit.INSTANCE;
   }

   public final void applyParams(LinearLayout.LayoutParams params) {
   }
}
