package com.peldevia.deepcleaner.views.deepboost;

import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rule 13 is RelativeLayout.CENTER_IN_PARENT.
 */
final class CenterInParent extends Lambda implements Function1 {
   public static final CenterInParent INSTANCE = new CenterInParent();

   CenterInParent() {
      super(1);
   }

   public Object invoke(Object value) {
      this.applyRule((RelativeLayout.LayoutParams) value);
      return Unit.INSTANCE;
   }

   public final void applyRule(RelativeLayout.LayoutParams params) {
      params.addRule(13);
   }
}
