/*
 * Stateless shared singleton. invoke casts its argument to RelativeLayout.LayoutParams and adds
 * two rules, so any other params type throws ClassCastException. DeepBoostUi passes it when
 * placing the checkbox in the bottom bar.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Layout callback that puts a RelativeLayout child at the right edge, centred vertically.
 */
final class CenterVertRight extends Lambda implements Function1 {
   public static final CenterVertRight INSTANCE = new CenterVertRight();

   CenterVertRight() {
      super(1);
   }

   public Object invoke(Object value) {
      this.applyRules((RelativeLayout.LayoutParams) value);
      return Unit.INSTANCE;
   }

   public final void applyRules(RelativeLayout.LayoutParams params) {
      params.addRule(RelativeLayout.CENTER_VERTICAL);
      params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
   }
}
