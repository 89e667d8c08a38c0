/*
 * Sets AppBarLayout scroll flags to 4, SCROLL_FLAG_ENTER_ALWAYS alone. Without SCROLL_FLAG_SCROLL
 * (1), the child does not scroll away. DeepBoostUi applies it to the row beneath the header.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.support.design.widget.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EnterAlwaysFlags extends Lambda implements Function1 {
   public static final EnterAlwaysFlags INSTANCE = new EnterAlwaysFlags();

   EnterAlwaysFlags() {
      super(1);
   }

   public Object invoke(Object value) {
      this.applyFlags((AppBarLayout.LayoutParams) value);
      return Unit.INSTANCE;
   }

   public final void applyFlags(AppBarLayout.LayoutParams params) {
      params.setScrollFlags(4);
   }
}
