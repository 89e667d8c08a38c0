package com.peldevia.deepcleaner.views.deepboost;

import android.support.design.widget.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Same flags as ScrollEnterAlwaysFlags, SCROLL plus ENTER_ALWAYS. This one is applied to the
 * toolbar.
 */
final class ToolbarScrollFlags extends Lambda implements Function1 {
   public static final ToolbarScrollFlags INSTANCE = new ToolbarScrollFlags();

   ToolbarScrollFlags() {
      super(1);
   }

   public Object invoke(Object value) {
      this.applyFlags((AppBarLayout.LayoutParams) value);
      return Unit.INSTANCE;
   }

   public final void applyFlags(AppBarLayout.LayoutParams params) {
      params.setScrollFlags(5);
   }
}
