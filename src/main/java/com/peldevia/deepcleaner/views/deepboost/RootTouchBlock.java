/*
 * Behaves the same as ParentTouchBlock, returning true for any View and MotionEvent.
 * showCleanResult passes it for root, and showResultState's setOnTouchListener(null) is where root
 * stops having a listener.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class RootTouchBlock extends Lambda implements Function2 {
   public static final RootTouchBlock INSTANCE = new RootTouchBlock();

   RootTouchBlock() {
      super(2);
   }

   public Object invoke(Object view, Object event) {
      return Boolean.valueOf(this.onTouch((View) view, (MotionEvent) event));
   }

   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
