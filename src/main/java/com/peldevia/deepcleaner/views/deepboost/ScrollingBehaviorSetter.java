/*
 * Gives a CoordinatorLayout child AppBarLayout.ScrollingViewBehavior, the library behaviour that
 * lays the child out below a sibling AppBarLayout and offsets it as that bar scrolls. Each call
 * creates a new behaviour instance; DeepBoostUi uses it for the list.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScrollingBehaviorSetter extends Lambda implements Function1 {
   public static final ScrollingBehaviorSetter INSTANCE = new ScrollingBehaviorSetter();

   ScrollingBehaviorSetter() {
      super(1);
   }

   public Object invoke(Object value) {
      this.applyBehavior((CoordinatorLayout.LayoutParams) value);
      return Unit.INSTANCE;
   }

   public final void applyBehavior(CoordinatorLayout.LayoutParams params) {
      params.setBehavior((CoordinatorLayout.Behavior) (new AppBarLayout.ScrollingViewBehavior()));
   }
}
