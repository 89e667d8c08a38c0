package com.peldevia.deepcleaner.views.deepboost;

import android.support.design.widget.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets AppBarLayout scroll flags 5, which is SCROLL plus ENTER_ALWAYS: the block scrolls away and
 * comes back on any downward scroll. The toolbar and the header block both use it.
 */
final class ScrollEnterAlwaysFlags extends Lambda implements Function1 {
   public static final ScrollEnterAlwaysFlags INSTANCE = new ScrollEnterAlwaysFlags();

   ScrollEnterAlwaysFlags() {
      // Arity 1: it takes the layout params.
      super(1);
   }

   public Object invoke(Object value) {
      // Any argument other than AppBarLayout.LayoutParams throws ClassCastException.
      this.applyFlags((AppBarLayout.LayoutParams) value);
      return Unit.INSTANCE;
   }

   public final void applyFlags(AppBarLayout.LayoutParams params) {
      // 5 = 1 (SCROLL) | 4 (ENTER_ALWAYS).
      params.setScrollFlags(5);
   }
}
